/*
 * Puts the home header above the paged books and, while a search is active, changes what follows
 * the header. An empty result shows one full-width "no data" row, and a search stub row is always
 * appended after the results. setState hands the same state to the currently-reading controller,
 * so the carousel and the grid rebuild from matching data.
 */
package com.valnotra.reader.bookshelf;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.valnotra.reader.bookshelf.epoxymodels.NoDataEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.OnBooksListOpenClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfAddClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnDataModeClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.SearchStubEpoxyModel_;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.valnotra.reader.bookshelf.utils.GridConfig;

import shared.BookDownloadManager;

public final class HomeWithBooksEpoxyController extends HomeBaseEpoxyController {
    public HomeWithBooksEpoxyController(Context context, GridConfig gridConfig, Bookshelf bookshelf, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener<Book> onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookshelfAddClickListener onBookshelfAddClickListener, OnBooksListOpenClickListener onBooksListOpenClickListener, OnSearchActionChangeListener onSearchActionChangeListener, OnSortOpenClickListener onSortOpenClickListener, OnDataModeClickListener onDataModeClickListener, OnMoveEventInterceptListener onMoveEventInterceptListener, BookshelfBooksEpoxyController currentlyReadingBooksController) {
        super(context, gridConfig, bookshelf, bookDownloadManager, onBookClickListener, onBookLongClickListener, onBookDownloadingActionClickListener, onBookshelfAddClickListener, onBooksListOpenClickListener, onSearchActionChangeListener, onSortOpenClickListener, onDataModeClickListener, onMoveEventInterceptListener, currentlyReadingBooksController);
    }

    // Default-arguments constructor: bit 4 of the mask leaves the bookshelf null.
    public /* synthetic */ HomeWithBooksEpoxyController(Context context, GridConfig gridConfig, Bookshelf bookshelf, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookshelfAddClickListener onBookshelfAddClickListener, OnBooksListOpenClickListener onBooksListOpenClickListener, OnSearchActionChangeListener onSearchActionChangeListener, OnSortOpenClickListener onSortOpenClickListener, OnDataModeClickListener onDataModeClickListener, OnMoveEventInterceptListener onMoveEventInterceptListener, BookshelfBooksEpoxyController bookshelfBooksEpoxyController, int i, DefaultConstructorMarker marker) {
        this(context, gridConfig, (i & 4) != 0 ? null : bookshelf, bookDownloadManager, onBookClickListener, onBookLongClickListener, onBookDownloadingActionClickListener, onBookshelfAddClickListener, onBooksListOpenClickListener, onSearchActionChangeListener, onSortOpenClickListener, onDataModeClickListener, onMoveEventInterceptListener, bookshelfBooksEpoxyController);
    }

    @Override
    public final void addModels(List<? extends EpoxyModel<?>> models) {
        addBaseModels();
        // Only while searching is an empty model list replaced by a message row, and the stub is
        // added after whatever results there are. Outside a search, an empty list adds nothing
        // after the header.
        if (getState().isSearching()) {
            if (models.isEmpty()) {
                // The fixed "no_data" id does not depend on the bookshelf, unlike the
                // per-bookshelf empty row built from a NoBookItem.
                new NoDataEpoxyModel_().id((CharSequence) "no_data").spanCount(getGridConfig().spanCount).messageResId(R.string.bookshelf_books_empty_list_label).addTo(this);
            } else {
                super.addModels(models);
            }
            // Appended after results or the empty message, and the early return keeps the paged
            // models from being added a second time.
            new SearchStubEpoxyModel_().id((CharSequence) "book_stub").addTo(this);
            return;
        }
        super.addModels(models);
    }

    @Override // com.valnotra.reader.bookshelf.HomeBaseEpoxyController
    public final void propagateStateToChildren() {
        // Passes the state just stored by setState, which runs this before the forced rebuild so
        // the carousel's controller already has it.
        getCurrentlyReadingBooksController().setState(getState());
    }
}
