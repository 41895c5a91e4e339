/*
 * Turns paged series data into an Epoxy grid for the bookshelf. Each paged item becomes a series
 * card, and its SeriesContainer is created once by the prepare callback and then cached by the
 * series uniqueId. addModels puts add, search and sort header rows first. After the content, each
 * expanded series card is followed by a horizontal book carousel driven by that container's own
 * data controller. setState pushes the shared BookshelfState into every cached container's
 * controller and forces a rebuild; UP/DOWN move events are forwarded to the outer listener tagged
 * HORIZONTAL, while START/END moves in a carousel scroll it.
 */
package com.valnotra.reader.bookshelf.series;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.valnotra.reader.bookshelf.Axis;
import com.valnotra.reader.bookshelf.BookshelfState;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.TurnDirection;
import com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxy;
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.LoadMoreEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.NoDataEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfSeriesAddClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.SeriesEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.SortEpoxyModel_;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;
import com.valnotra.reader.bookshelf.utils.EpoxyViewUtilKt;
import com.valnotra.reader.bookshelf.utils.GridConfig;
import com.valnotra.reader.domain.model.series.Series;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class BookshelfSeriesEpoxyController extends PagingDataEpoxyController<BookshelfSeriesView> {
    public static final int $stable = 8;
    private final GridConfig gridConfig;
    /**
     * Builds the SeriesContainer for a series; buildItemModel calls it only when the series
     * uniqueId is not yet a key in seriesContainers.
     */
    private final Function1<Series, SeriesContainer> onPrepareSeriesContainerListener;
    private final OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener;
    private final OnSearchActionChangeListener onSearchActionChangeListener;
    private final OnSortOpenClickListener onSortOpenClickListener;
    private final OnMoveEventInterceptListener onMoveEventInterceptListener;
    /**
     * Read on every build for the e-ink config, the sort label, the searching flag and the loading
     * flag; it is also pushed into each child data controller.
     */
    private BookshelfState state;
    /**
     * Keyed by Series.uniqueId() and reused across model builds, so a series keeps its expanded
     * flag and carousel model when its item is built again.
     */
    private HashMap<String, SeriesContainer> seriesContainers;

    public BookshelfSeriesEpoxyController(GridConfig gridConfig, Function1<? super Series, SeriesContainer> onPrepareSeriesContainerListener, OnSearchActionChangeListener onSearchActionChangeListener, OnSortOpenClickListener onSortOpenClickListener, OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener, OnMoveEventInterceptListener onMoveEventInterceptListener) {
        super();
        Intrinsics.checkNotNullParameter(gridConfig, "");
        Intrinsics.checkNotNullParameter(onPrepareSeriesContainerListener, "");
        Intrinsics.checkNotNullParameter(onSearchActionChangeListener, "");
        Intrinsics.checkNotNullParameter(onSortOpenClickListener, "");
        Intrinsics.checkNotNullParameter(onBookshelfSeriesAddClickListener, "");
        Intrinsics.checkNotNullParameter(onMoveEventInterceptListener, "");
        this.gridConfig = gridConfig;
        this.onPrepareSeriesContainerListener = (Function1<Series, SeriesContainer>) onPrepareSeriesContainerListener;
        this.onSearchActionChangeListener = onSearchActionChangeListener;
        this.onSortOpenClickListener = onSortOpenClickListener;
        this.onBookshelfSeriesAddClickListener = onBookshelfSeriesAddClickListener;
        this.onMoveEventInterceptListener = onMoveEventInterceptListener;
        this.state = new BookshelfState();
        this.seriesContainers = new HashMap<>();
    }

    public final BookshelfState getState() {
        return this.state;
    }

    /**
     * Propagates before the forced rebuild, so the carousels' controllers already hold the new
     * state when the outer grid re-renders.
     */
    public final void setState(BookshelfState bookshelfState) {
        Intrinsics.checkNotNullParameter(bookshelfState, "");
        this.state = bookshelfState;
        propagateStateToChildren();
        requestForcedModelBuild();
    }

    /**
     * Swaps the whole cache, then pushes state into the new map's controllers and forces a
     * rebuild, in the same order as setState.
     */
    private void setSeriesContainers(HashMap<String, SeriesContainer> hashMap) {
        this.seriesContainers = hashMap;
        propagateStateToChildren();
        requestForcedModelBuild();
    }

    @Override
    public final EpoxyModel<?> buildItemModel(int position, BookshelfSeriesView data) {
        if (data instanceof BookshelfSeriesView.BookshelfSeriesItem) {
            BookshelfSeriesView.BookshelfSeriesItem bookshelfSeriesItem = (BookshelfSeriesView.BookshelfSeriesItem) data;
            SeriesContainer seriesContainer;
            // Creates the container lazily the first time a series is built and caches it, so
            // later builds reuse its expanded flag and listeners.
            if (!this.seriesContainers.containsKey(bookshelfSeriesItem.getSeries().uniqueId())) {
                seriesContainer = this.onPrepareSeriesContainerListener.invoke(bookshelfSeriesItem.getSeries());
                this.seriesContainers.put(bookshelfSeriesItem.getSeries().uniqueId(), seriesContainer);
            } else {
                seriesContainer = this.seriesContainers.get(bookshelfSeriesItem.getSeries().uniqueId());
                // Throws at once if a null container was cached under this id, rather than failing
                // later inside the click lambdas.
                Intrinsics.checkNotNull(seriesContainer);
            }
            final SeriesContainer item = seriesContainer;
            final BookshelfSeriesEpoxyController bookshelfSeriesEpoxyController = this;
            // The card id is the series uniqueId, which keeps Epoxy diffing stable across pages,
            // and the menu button is shown only while the series is expanded.
            SeriesEpoxyModel_ seriesEpoxyModel = new SeriesEpoxyModel_().id(bookshelfSeriesItem.getSeries().uniqueId()).spanCount(bookshelfSeriesEpoxyController.gridConfig.spanCount).series(bookshelfSeriesItem.getSeries()).einkConfiguration(bookshelfSeriesEpoxyController.state.getEinkConfig()).withMenuButton(item.getExpanded()).onSeriesClickListener(() -> {
                // Flips the expanded flag. Expanding hands the series to the container's expand
                // listener and does not rebuild here; collapsing forces a rebuild, so
                // addSeriesWithBooks drops the carousel row.
                item.setExpanded(!item.getExpanded());
                if (item.getExpanded()) {
                    item.getOnSeriesExpandClickListener().invoke(item.getSeries());
                } else {
                    bookshelfSeriesEpoxyController.requestForcedModelBuild();
                }
                return Unit.INSTANCE;
            }).onMenuClickListener(new Function1<View, Unit>() {

                public final Unit invoke(View view) {
                    Function1 onBookshelfMenuClickListener = item.getOnBookshelfMenuClickListener();
                    Intrinsics.checkNotNull(view);
                    onBookshelfMenuClickListener.invoke(view);
                    return Unit.INSTANCE;
                }
            }).onViewAllClickListener(item.getOnAllBooksClickListener()).onManualHorizontalTurnClickListener(new OnManualHorizontalTurnClickListener() {

                @Override
                public void onManualHorizontalTurnClicked(TurnDirection direction) {
                    Intrinsics.checkNotNullParameter(direction, "");
                    // Arrow clicks on the card scroll this series' own carousel, when one is
                    // bound, and then force a rebuild.
                    bookshelfSeriesEpoxyController.turnManually(item, direction);
                }
            }).onMoveEventInterceptListener(new OnMoveEventInterceptListener() {

                @Override
                public void onMoveEventIntercepted(Axis axis, TurnDirection direction) {
                    Intrinsics.checkNotNullParameter(axis, "");
                    Intrinsics.checkNotNullParameter(direction, "");
                    // Only UP and DOWN leave the card, relabelled as HORIZONTAL; START and END
                    // fall through and are ignored on a card.
                    switch (direction) {
                        case UP:
                        case DOWN:
                            bookshelfSeriesEpoxyController.onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction);
                            return;
                        case START:
                        case END:
                    }
                }
            });
            Intrinsics.checkNotNull(seriesEpoxyModel);
            return seriesEpoxyModel;
        }
        LoadMoreEpoxyModel_ loadMoreEpoxyModel = new LoadMoreEpoxyModel_().id("load_more");
        Intrinsics.checkNotNull(loadMoreEpoxyModel);
        return loadMoreEpoxyModel;
    }

    @Override
    public final void addModels(List<? extends EpoxyModel<?>> models) {
        Intrinsics.checkNotNullParameter(models, "");
        // The add row takes the full span and passes clicks straight to the constructor's add
        // listener.
        EpoxyModel<?> addSeriesEpoxyModel = new AddSeriesEpoxyModel_().id("add_series").spanCount(this.gridConfig.spanCount).onBookshelfSeriesAddClickListener(this.onBookshelfSeriesAddClickListener);
        addSeriesEpoxyModel.addTo(this);
        SearchEpoxyModel_ searchEpoxyModel = new SearchEpoxyModel_().id("search");
        GridConfig gridConfig = this.gridConfig;
        searchEpoxyModel.spanCount(gridConfig.spanCount).einkConfiguration(this.state.getEinkConfig()).onSearchActionChangeListener(this.onSearchActionChangeListener).onMoveEventInterceptListener(new OnMoveEventInterceptListener() {

            @Override
            public void onMoveEventIntercepted(Axis axis, TurnDirection direction) {
                Intrinsics.checkNotNullParameter(axis, "");
                Intrinsics.checkNotNullParameter(direction, "");
                switch (direction) {
                    case UP:
                    case DOWN:
                        BookshelfSeriesEpoxyController.this.onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction);
                        return;
                    case START:
                    case END:
                }
            }
        }).addTo(this);
        SortEpoxyModel_ sortEpoxyModel = new SortEpoxyModel_().id("sort");
        GridConfig gridConfig2 = this.gridConfig;
        // The sort row shows the label resource currently held in state, so a sort change appears
        // only after a new state is set.
        sortEpoxyModel.spanCount(gridConfig2.spanCount).name(this.state.getBooksSortName()).onSortOpenClickListener(this.onSortOpenClickListener).addTo(this);
        // This branch returns before the loading check, so an empty search result shows the
        // no-data label even while a load is still running.
        if (this.state.isSearching()) {
            if (models.isEmpty()) {
                addNoDataEpoxyModel(R.string.bookshelf_books_empty_list_label);
                return;
            } else {
                addSeriesWithBooks(models);
                return;
            }
        }
        if (models.isEmpty()) {
            // Example: with no page received yet and isLoading true, the grid shows the three
            // header rows plus one "load_more" row spanning gridConfig.spanCount columns.
            if (this.state.getUiState().isLoading()) {
                LoadMoreEpoxyModel_ loadMoreEpoxyModel = new LoadMoreEpoxyModel_().id("load_more");
                Integer valueOf = Integer.valueOf(this.gridConfig.spanCount);
                loadMoreEpoxyModel.spanCount(valueOf).addTo(this);
                return;
            }
            addNoDataEpoxyModel(R.string.bookshelf_series_empty_list_label);
            return;
        }
        addSeriesWithBooks(models);
    }

    private final void addSeriesWithBooks(List<? extends EpoxyModel<?>> models) {
        // Keeps the paging order and adds each card before its carousel, so an expanded series'
        // books appear directly below its card.
        Iterator<? extends EpoxyModel<?>> iterator = models.iterator();
        while (iterator.hasNext()) {
            EpoxyModel<?> model = iterator.next();
            model.addTo(this);
            if (model instanceof SeriesEpoxyModel_) {
                // The container must exist, because buildItemModel cached it while building this
                // card model; the null check enforces that.
                final SeriesContainer seriesContainer = this.seriesContainers.get(((SeriesEpoxyModel_) model).getSeries().uniqueId());
                Intrinsics.checkNotNull(seriesContainer);
                if (seriesContainer.getExpanded()) {
                    // The carousel id is the series id plus "_books", for example "s42" gives
                    // "s42_books", so it never clashes with the card id "s42".
                    HorizontalCarouselEpoxyModel_ horizontalCarouselEpoxyModel = new HorizontalCarouselEpoxyModel_().id(seriesContainer.getSeries().uniqueId() + "_books");
                    horizontalCarouselEpoxyModel.einkConfiguration(this.state.getEinkConfig());
                    // The models list is empty because the carousel's rows come from the
                    // container's own data controller, which is set below.
                    horizontalCarouselEpoxyModel.models(Collections.emptyList()).onMoveEventInterceptListener(new OnMoveEventInterceptListener() {

                        @Override
                        public void onMoveEventIntercepted(Axis axis, TurnDirection direction) {
                            Intrinsics.checkNotNullParameter(axis, "");
                            Intrinsics.checkNotNullParameter(direction, "");
                            // Inside a carousel, UP and DOWN are forwarded as HORIZONTAL, START
                            // and END scroll this carousel by its container's distance, and any
                            // other value throws.
                            switch (direction) {
                                case UP:
                                case DOWN:
                                    BookshelfSeriesEpoxyController.this.onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction);
                                    return;
                                case START:
                                case END:
                                    BookshelfSeriesEpoxyController.this.turnManually(seriesContainer, direction);
                                    return;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    }).epoxyController(seriesContainer.getDataController()).addTo(this);
                    // Stored so that currentSeriesCarousel can later find this row's bound view by
                    // its id.
                    seriesContainer.setHorizontalCarouselModel(horizontalCarouselEpoxyModel);
                }
            }
        }
    }

    /**
     * Containers cached after this call receive the state only on the next setState or
     * setSeriesContainers.
     */
    public final void propagateStateToChildren() {
        Iterator<SeriesContainer> iterator = this.seriesContainers.values().iterator();
        while (iterator.hasNext()) {
            ((SeriesContainer) iterator.next()).getDataController().setState(this.state);
        }
    }

    /**
     * Returns null if the series was never expanded or its carousel model is not in the adapter
     * now. Also returns null if the model is present but its view is not bound.
     */
    private final HorizontalCarouselEpoxy currentSeriesCarousel(SeriesContainer seriesContainer) {
        EpoxyModel<?> item = seriesContainer.getHorizontalCarouselModel();
        if (item != null) {
            // A collapsed series keeps its old model reference, so the model is looked up in the
            // adapter again to check that the row is still present.
            EpoxyModel<?> modelById = getAdapter().getModelById(item.id());
            if (modelById != null) {
                View itemViewByModel = EpoxyViewUtilKt.itemViewByModel(this, modelById);
                if (itemViewByModel == null) return null;
                // Assumes that the view bound to a carousel model is a HorizontalCarouselEpoxy;
                // any other view type would throw ClassCastException.
                HorizontalCarouselEpoxy horizontalCarouselEpoxy = (HorizontalCarouselEpoxy) itemViewByModel;
                return horizontalCarouselEpoxy;
            }
        }
        return null;
    }

    /**
     * A null carousel, meaning it is not expanded, not present or not bound, makes the turn a
     * no-op; the step size comes from each container.
     */
    private final void manualScrollTo(SeriesContainer seriesContainer, HorizontalCarouselEpoxy carousel, TurnDirection direction) {
        if (carousel != null) {
            EpoxyViewUtilKt.manualScrollTo(carousel, direction, seriesContainer.getManualScrollDistance());
        }
    }

    /**
     * Scrolls first and forces the rebuild afterwards, so the rebuild happens even when no
     * carousel view was found.
     */
    private final void turnManually(SeriesContainer seriesContainer, TurnDirection direction) {
        manualScrollTo(seriesContainer, currentSeriesCarousel(seriesContainer), direction);
        requestForcedModelBuild();
    }

    /**
     * Adds one "no_data" row across the full grid width; callers pass the books label during a
     * search and the series label otherwise.
     */
    private final void addNoDataEpoxyModel(int messageResId) {
        NoDataEpoxyModel_ noDataEpoxyModel = new NoDataEpoxyModel_().id("no_data");
        GridConfig gridConfig = this.gridConfig;
        noDataEpoxyModel.spanCount(gridConfig.spanCount).messageResId(messageResId).addTo(this);
    }
}
