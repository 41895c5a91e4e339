/*
 * Turns paged BookView items into Epoxy models for one bookshelf list. A book becomes a
 * current-book model when listType is CURRENT and a grid book model otherwise. The list also holds
 * add-book and no-book tiles and load-more rows for any other item, null included. BookshelfState,
 * selection mode and selected ids arrive through setters that force a full rebuild, so already
 * built rows pick up the new values. When the paged list is empty, addModels adds a loading row or
 * an empty view instead.
 */
package com.valnotra.reader.bookshelf;

import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.valnotra.reader.bookshelf.epoxymodels.AddBookEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.BookViewEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.CurrentBookViewEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.LoadMoreEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.NoBookEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.NoDataEpoxyModel_;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.Key;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import com.valnotra.reader.bookshelf.utils.GridConfig;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shared.BookDownloadManager;

public final class BookshelfBooksEpoxyController extends PagingDataEpoxyController<BookView> {
    public static final int $stable = 8;
    /**
     * Prefix for every non-book id, giving ids such as "bookshelf_add_book" and
     * "bookshelf_load_more_3".
     */
    private final String holderId = "bookshelf";
    /**
     * May be null; item sizes passed to the models are then null.
     */
    private GridConfig gridConfig;
    private BookshelfState state;
    private final BookListType listType;
    private final OnBookClickListener onBookClickListener;
    private final OnItemLongClickListener<Book> onBookLongClickListener;
    private final OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private final OnBookAddClickListener onBookAddClickListener;
    private final Function2<Book, Boolean, Unit> onBookSelectionChangeListener;
    private final BookDownloadManager bookDownloadManager;
    private boolean withSelectionMode;
    /**
     * Checked against each book's idKey to set wasBookSelected on grid book models.
     */
    private Set<? extends Key> selectedBookIds;

    /**
     * Only five arguments are null-checked; gridConfig, the add-book listener and the selection
     * listener may be null.
     */
    public BookshelfBooksEpoxyController(BookListType listType, GridConfig gridConfig, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener<Book> onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookAddClickListener onBookAddClickListener, Function2<? super Book, ? super Boolean, Unit> onBookSelectionChangeListener) {
        // The superclass takes its defaults for its three arguments.
        super();
        Intrinsics.checkNotNullParameter(listType, "");
        Intrinsics.checkNotNullParameter(bookDownloadManager, "");
        Intrinsics.checkNotNullParameter(onBookClickListener, "");
        Intrinsics.checkNotNullParameter(onBookLongClickListener, "");
        Intrinsics.checkNotNullParameter(onBookDownloadingActionClickListener, "");
        this.listType = listType;
        this.gridConfig = gridConfig;
        this.bookDownloadManager = bookDownloadManager;
        this.onBookClickListener = onBookClickListener;
        this.onBookLongClickListener = onBookLongClickListener;
        this.onBookDownloadingActionClickListener = onBookDownloadingActionClickListener;
        this.onBookAddClickListener = onBookAddClickListener;
        this.onBookSelectionChangeListener = (Function2<Book, Boolean, Unit>) onBookSelectionChangeListener;
        this.state = new BookshelfState();
        this.selectedBookIds = SetsKt.emptySet();
    }

    // Fills in defaults for the arguments flagged in the mask
    public BookshelfBooksEpoxyController(BookListType listType, GridConfig gridConfig, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookAddClickListener onBookAddClickListener, Function2 onBookSelectionChangeListener, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default. For example, mask 3 (bits 1 and 2)
        // gives listType ALL and a null gridConfig, and bits 64 and 128 null the two optional
        // listeners. The other arguments are passed through as given.
        this((mask & 1) != 0 ? BookListType.ALL : listType, (mask & 2) != 0 ? null : gridConfig, bookDownloadManager, onBookClickListener, onBookLongClickListener, onBookDownloadingActionClickListener, (mask & 64) != 0 ? null : onBookAddClickListener, (mask & 128) != 0 ? null : onBookSelectionChangeListener);
    }

    public final GridConfig getGridConfig() {
        return this.gridConfig;
    }

    /**
     * Triggers no rebuild; the new item size only applies to models built afterwards.
     */
    public final void setGridConfig(GridConfig gridConfig) {
        this.gridConfig = gridConfig;
    }

    public final BookshelfState getState() {
        return this.state;
    }

    public final void setState(BookshelfState bookshelfState) {
        Intrinsics.checkNotNullParameter(bookshelfState, "");
        this.state = bookshelfState;
        // Forced so that rows already built are rebuilt from the new maps instead of being reused.
        requestForcedModelBuild();
    }

    public final boolean getWithSelectionMode() {
        return this.withSelectionMode;
    }

    public final void setWithSelectionMode(boolean withSelectionMode) {
        // Rebuilds only when the value actually changes, so repeated calls with the same value do
        // nothing.
        if (this.withSelectionMode != withSelectionMode) {
            this.withSelectionMode = withSelectionMode;
            requestForcedModelBuild();
        }
    }

    public final Set<Key> getSelectedBookIds() {
        // Unchecked cast that returns the same set instance last passed to setSelectedBookIds.
        return (Set<Key>) this.selectedBookIds;
    }

    public final void setSelectedBookIds(Set<? extends Key> selectedBookIds) {
        Intrinsics.checkNotNullParameter(selectedBookIds, "");
        this.selectedBookIds = selectedBookIds;
        // Forces a rebuild on every call, even when the new set equals the old one.
        requestForcedModelBuild();
    }

    @Override
    public final EpoxyModel<?> buildItemModel(int i, BookView bookView) {
        if (bookView instanceof BookView.BookItem) {
            return buildBookModel((BookView.BookItem) bookView);
        }
        if (bookView instanceof BookView.NewBookItem) {
            // Item size falls back to null without a gridConfig, matching the grid book models.
            AddBookEpoxyModel_ model = new AddBookEpoxyModel_().id((CharSequence) (this.holderId + "_add_book")).itemSize(this.gridConfig != null ? this.gridConfig.itemSize : null).listener(this.onBookAddClickListener);
            Intrinsics.checkNotNull(model);
            return model;
        }
        if (bookView instanceof BookView.NoBookItem) {
            // Shares the id "bookshelf_no_book" with the empty-view model in addModels. The two
            // never meet in one build, because that model is added only when the list is empty.
            NoBookEpoxyModel_ model = new NoBookEpoxyModel_().id((CharSequence) (this.holderId + "_no_book"));
            Intrinsics.checkNotNull(model);
            return model;
        }
        // The position in the id keeps several load-more rows distinct, for example
        // "bookshelf_load_more_7".
        LoadMoreEpoxyModel_ model = new LoadMoreEpoxyModel_().id((CharSequence) (this.holderId + "_load_more_" + i));
        Intrinsics.checkNotNull(model);
        return model;
    }

    @Override
    public final void addModels(List<? extends EpoxyModel<?>> list) {
        Intrinsics.checkNotNullParameter(list, "");
        // With no paged models, loading adds a single unindexed load-more row; otherwise an empty
        // view appears only if showEmptyView is set, and nothing is added if it is not.
        if (list.isEmpty()) {
            if (this.state.getUiState().isLoading()) {
                new LoadMoreEpoxyModel_().id((CharSequence) (this.holderId + "_load_more")).addTo(this);
                return;
            } else {
                if (this.state.getUiState().getShowEmptyView()) {
                    new NoDataEpoxyModel_().id((CharSequence) (this.holderId + "_no_book")).addTo(this);
                    return;
                }
                return;
            }
        }
        // A non-empty list goes to the superclass as is, with no extra loading or empty row.
        super.addModels(list);
    }

    private EpoxyModel<?> buildBookModel(BookView.BookItem bookItem) {
        // Every list type other than CURRENT uses the grid model with selection support.
        if (this.listType != BookListType.CURRENT) {
            // The id comes from uniqueId, so a book keeps its identity across rebuilds and pages.
            BookViewEpoxyModel_ bookViewModel = new BookViewEpoxyModel_().id((CharSequence) bookItem.getBook().uniqueId()).book(bookItem.getBook()).itemSize(this.gridConfig != null ? this.gridConfig.itemSize : null).localBooksMap(this.state.getLocalBooksMap()).updatedBooksMap(this.state.getUpdatedBooksMap()).bookDownloadManager(this.bookDownloadManager).onBookClickListener(this.onBookClickListener).onBookLongClickListener(this.onBookLongClickListener).onBookDownloadingActionClickListener(this.onBookDownloadingActionClickListener).withSelectionMode(this.withSelectionMode).wasBookSelected(this.selectedBookIds.contains(bookItem.getBook().idKey())).onBookSelectionChangeListener(this.onBookSelectionChangeListener);
            // A new changedAt value makes this model differ from the previous build's model, so
            // Epoxy binds it again.
            if (bookItem.getBook().changed((Map) this.state.getLocalBooksMap())) {
                bookViewModel.changedAt(System.currentTimeMillis());
            }
            Intrinsics.checkNotNull(bookViewModel);
            return bookViewModel;
        }
        // The current-book model gets no item size, selection state or updated-books map, yet both
        // maps can still mark it changed below.
        CurrentBookViewEpoxyModel_ currentBookModel = new CurrentBookViewEpoxyModel_().id((CharSequence) bookItem.getBook().uniqueId()).book(bookItem.getBook()).localBooksMap(this.state.getLocalBooksMap()).bookDownloadManager(this.bookDownloadManager).onBookClickListener(this.onBookClickListener).onBookLongClickListener(this.onBookLongClickListener).onBookDownloadingActionClickListener(this.onBookDownloadingActionClickListener);
        if (bookItem.getBook().changed((Map) this.state.getLocalBooksMap()) || bookItem.getBook().changed((Map) this.state.getUpdatedBooksMap())) {
            currentBookModel.changedAt(System.currentTimeMillis());
        }
        Intrinsics.checkNotNull(currentBookModel);
        return currentBookModel;
    }
}
