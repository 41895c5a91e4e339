/*
 * Turns paged bookshelf highlights into Epoxy models for a grid. buildItemModel maps each paged
 * entry to a highlight card or a load-more row. addModels places a search bar first, then either
 * those models, a load-more row, or an empty-list message. The current BookshelfState feeds both
 * steps: it supplies the local and updated books maps and the searching and loading flags.
 * Replacing the state through setState forces every model to be rebuilt. The listeners and
 * download manager given to the constructor are handed to each highlight card.
 */
package com.valnotra.reader.bookshelf.highlights;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.valnotra.reader.bookshelf.BookHighlightView;
import com.valnotra.reader.bookshelf.BookshelfState;
import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.epoxymodels.HighlightEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.LoadMoreEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.NoDataEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel_;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import shared.BookDownloadManager;

public final class BookshelfHighlightsEpoxyController extends PagingDataEpoxyController<BookHighlightView> {

    public static final int $stable = 8;
    /**
     * Number of columns that each search, load-more and no-data row spans. Highlight cards get no
     * span count here.
     */
    private final int spanCount;
    private final BookDownloadManager bookDownloadManager;
    private final OnBookClickListener onBookClickListener;
    private final OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private final OnHighlightActionListener onHighlightActionListener;
    private final OnSearchActionChangeListener onSearchActionChangeListener;
    private final OnHighlightMenuClickListener onHighlightMenuClickListener;
    /**
     * Starts as a fresh BookshelfState and is replaced whole by setState.
     */
    private BookshelfState state;

    public BookshelfHighlightsEpoxyController(int spanCount, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnHighlightActionListener onHighlightActionListener, OnSearchActionChangeListener onSearchActionChangeListener, OnHighlightMenuClickListener onHighlightMenuClickListener) {
        this.spanCount = spanCount;
        this.bookDownloadManager = bookDownloadManager;
        this.onBookClickListener = onBookClickListener;
        this.onBookDownloadingActionClickListener = onBookDownloadingActionClickListener;
        this.onHighlightActionListener = onHighlightActionListener;
        this.onSearchActionChangeListener = onSearchActionChangeListener;
        this.onHighlightMenuClickListener = onHighlightMenuClickListener;
        this.state = new BookshelfState();
    }

    // Bit 0 of the mask selects the default span count of 1.
    public BookshelfHighlightsEpoxyController(int spanCount, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnHighlightActionListener onHighlightActionListener, OnSearchActionChangeListener onSearchActionChangeListener, OnHighlightMenuClickListener onHighlightMenuClickListener, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 1 : spanCount, bookDownloadManager, onBookClickListener, onBookDownloadingActionClickListener, onHighlightActionListener, onSearchActionChangeListener, onHighlightMenuClickListener);
    }

    public final BookshelfState getState() {
        return this.state;
    }

    public final void setState(BookshelfState bookshelfState) {
        this.state = bookshelfState;
        // A forced build rebuilds the item models too, so cards pick up the new books maps even
        // when the paged data has not changed.
        requestForcedModelBuild();
    }

    @Override
    public final EpoxyModel<?> buildItemModel(int i, BookHighlightView bookHighlightView) {

        if (bookHighlightView instanceof BookHighlightView.BookHighlightItem) {
            // The id is the highlight's hash code as text, so equal highlights keep the same id
            // across builds.
            HighlightEpoxyModel_ highlightModel = new HighlightEpoxyModel_().id((CharSequence) String.valueOf(((BookHighlightView.BookHighlightItem) bookHighlightView).getBooksHighlight().hashCode())).localBooksMap(this.state.getLocalBooksMap()).updatedBooksMap(this.state.getUpdatedBooksMap()).booksHighlight(((BookHighlightView.BookHighlightItem) bookHighlightView).getBooksHighlight()).bookDownloadManager(this.bookDownloadManager).onBookClickListener(this.onBookClickListener).onBookDownloadingActionClickListener(this.onBookDownloadingActionClickListener);
            // When the book differs from its entry in the local books map, the card is stamped
            // with the current time.
            if (((BookHighlightView.BookHighlightItem) bookHighlightView).getBooksHighlight().getBook().changed(this.state.getLocalBooksMap())) {
                highlightModel.changedAt(System.currentTimeMillis());
            }

            // The menu callback passes straight to the controller's listener with no null check.
            // It returns Unit to satisfy the Kotlin function type.
            HighlightEpoxyModel_ modelWithListeners = highlightModel.onHighlightActionListener(this.onHighlightActionListener).onMenuClickListener((view, highlight) -> {
                OnHighlightMenuClickListener onHighlightMenuClickListener = this.onHighlightMenuClickListener;
                onHighlightMenuClickListener.onHighlightMenuClicked(view, highlight);
                return Unit.INSTANCE;
            });

            return modelWithListeners;
        }
        // Any other entry becomes a load-more row spanning spanCount. This includes a null
        // placeholder, which fails the instanceof test.
        LoadMoreEpoxyModel_ loadMoreModel = new LoadMoreEpoxyModel_().spanCount(Integer.valueOf(this.spanCount));
        loadMoreModel.id((CharSequence) "load_more");
        return loadMoreModel;
    }

    @Override
    public final void addModels(List<? extends EpoxyModel<?>> list) {
        // The search bar is added on every build, so it stays first in every case below.
        new SearchEpoxyModel_().id((CharSequence) "search").spanCount(this.spanCount).onSearchActionChangeListener(this.onSearchActionChangeListener).addTo(this);
        // While searching, an empty result shows the no-data message at once, with no load-more
        // row even if loading is under way.
        if (this.state.isSearching()) {
            if (list.isEmpty()) {
                addNoDataEpoxyModel();
            } else {
                super.addModels(list);
            }
        } else if (list.isEmpty()) {
            // Outside search, an empty list during loading shows only the load-more row, and
            // returning here skips the no-data message.
            if (this.state.getUiState().isLoading()) {
                LoadMoreEpoxyModel_ loadMoreEpoxyModel_ = new LoadMoreEpoxyModel_();
                loadMoreEpoxyModel_.id((CharSequence) "load_more").spanCount(Integer.valueOf(this.spanCount)).addTo(this);
                return;
            }
            addNoDataEpoxyModel();
        } else {
            super.addModels(list);
        }
    }

    private final void addNoDataEpoxyModel() {
        // Both empty branches use this row, which spans spanCount and shows the empty-highlights
        // message.
        new NoDataEpoxyModel_().id((CharSequence) "no_data").spanCount(this.spanCount).messageResId(R.string.bookshelf_highlights_empty_list_label).addTo(this);
    }
}
