/*
 * Builds the home screen as a header section followed by a paged grid of books. The header is a
 * welcome label, an actions row, a currently-reading carousel, an add-bookshelf row, search and
 * sort, and subclasses add it by calling addBaseModels from their own addModels. The paged part
 * comes from buildItemModel, which reads the download and update maps held in state. setState
 * first lets the subclass push the new state into child controllers and then forces a full
 * rebuild. Horizontal turns, whether from the actions row or from swipes intercepted on the
 * carousel, scroll the carousel by a distance computed once. The carousel's view is found again
 * through the id of the model recorded during the last header build.
 */
package com.valnotra.reader.bookshelf;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.valnotra.reader.bookshelf.epoxymodels.AddBookshelfEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.BookViewEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.HomeActionsEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxy;
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.LoadMoreEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.NoDataEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.OnBooksListOpenClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfAddClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnDataModeClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener;
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.SortEpoxyModel_;
import com.valnotra.reader.bookshelf.epoxymodels.WelcomeLabelEpoxyModel_;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;
import com.valnotra.reader.bookshelf.utils.EpoxyViewUtilKt;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.user.User;

import java.util.Map;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.airbnb.epoxy.Carousel;
import com.valnotra.reader.bookshelf.utils.GridConfig;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import shared.BookDownloadManager;

public abstract class HomeBaseEpoxyController extends PagingDataEpoxyController<BookView> {
    /**
     * Used to resolve the carousel background colour and, lazily, the carousel's manual scroll
     * distance.
     */
    private final Context context;
    /**
     * Replaced by a new model on every addBaseModels call and null before the first one, in which
     * case currentlyReadingBooksCarousel returns null and manual turns do nothing.
     */
    private HorizontalCarouselEpoxyModel_ currentlyReadingBooksCarouselModel;
    /**
     * Holds an Integer computed on the first manual turn and reused afterwards, so later dimension
     * changes are not picked up by this controller.
     */
    private final Lazy currentlyReadingBooksManualScrollDistance$delegate;
    /**
     * Supplies the carousel's own items, and subclasses keep it in step with this controller's
     * state.
     */
    private final BookshelfBooksEpoxyController currentlyReadingBooksController;
    private final Bookshelf bookshelf;
    private final BookDownloadManager bookDownloadManager;
    private final OnBookClickListener onBookClickListener;
    private final OnItemLongClickListener<Book> onBookLongClickListener;
    private final OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private final OnBookshelfAddClickListener onBookshelfAddClickListener;
    private final OnBooksListOpenClickListener onBooksListOpenClickListener;
    private final OnSearchActionChangeListener onSearchActionChangeListener;
    private final OnSortOpenClickListener onSortOpenClickListener;
    private final OnDataModeClickListener onDataModeClickListener;
    /**
     * Outer receiver for vertical moves caught by the carousel and the search row, so the page can
     * scroll past them.
     */
    private final OnMoveEventInterceptListener onMoveEventInterceptListener;
    /**
     * spanCount makes header and empty rows span the full grid width, and itemSize sizes each book
     * cell.
     */
    private final GridConfig gridConfig;
    /**
     * Read during every model build, so a change only shows after setState triggers a rebuild.
     */
    private BookshelfState state;

    public HomeBaseEpoxyController(Context context, GridConfig gridConfig, Bookshelf bookshelf, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener<Book> onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookshelfAddClickListener onBookshelfAddClickListener, OnBooksListOpenClickListener onBooksListOpenClickListener, OnSearchActionChangeListener onSearchActionChangeListener, OnSortOpenClickListener onSortOpenClickListener, OnDataModeClickListener onDataModeClickListener, OnMoveEventInterceptListener onMoveEventInterceptListener, BookshelfBooksEpoxyController currentlyReadingBooksController) {
        // The paging controller uses its own default handlers and item diffing.
        super();
        this.context = context;
        this.gridConfig = gridConfig;
        this.bookshelf = bookshelf;
        this.bookDownloadManager = bookDownloadManager;
        this.onBookClickListener = onBookClickListener;
        this.onBookLongClickListener = onBookLongClickListener;
        this.onBookDownloadingActionClickListener = onBookDownloadingActionClickListener;
        this.onBookshelfAddClickListener = onBookshelfAddClickListener;
        this.onBooksListOpenClickListener = onBooksListOpenClickListener;
        this.onSearchActionChangeListener = onSearchActionChangeListener;
        this.onSortOpenClickListener = onSortOpenClickListener;
        this.onDataModeClickListener = onDataModeClickListener;
        this.onMoveEventInterceptListener = onMoveEventInterceptListener;
        this.currentlyReadingBooksController = currentlyReadingBooksController;
        // Every field of the starting state takes its default.
        this.state = new BookshelfState();
        final HomeBaseEpoxyController controller = this;
        // Captures the controller rather than reading the field directly so the width dimension is
        // resolved only when the distance is first needed.
        Function0<Integer> scrollDistance = () -> EpoxyViewUtilKt.calculateScrollForManualTurn(controller.context, R.dimen.bookshelf_current_book_width, null);
        this.currentlyReadingBooksManualScrollDistance$delegate = LazyKt.lazy(scrollDistance);
    }

    // Default-arguments constructor: bit 4 of the mask leaves the bookshelf null.
    public /* synthetic */ HomeBaseEpoxyController(Context context, GridConfig gridConfig, Bookshelf bookshelf, BookDownloadManager bookDownloadManager, OnBookClickListener onBookClickListener, OnItemLongClickListener onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookshelfAddClickListener onBookshelfAddClickListener, OnBooksListOpenClickListener onBooksListOpenClickListener, OnSearchActionChangeListener onSearchActionChangeListener, OnSortOpenClickListener onSortOpenClickListener, OnDataModeClickListener onDataModeClickListener, OnMoveEventInterceptListener onMoveEventInterceptListener, BookshelfBooksEpoxyController bookshelfBooksEpoxyController, int i, DefaultConstructorMarker marker) {
        this(context, gridConfig, (i & 4) != 0 ? null : bookshelf, bookDownloadManager, onBookClickListener, onBookLongClickListener, onBookDownloadingActionClickListener, onBookshelfAddClickListener, onBooksListOpenClickListener, onSearchActionChangeListener, onSortOpenClickListener, onDataModeClickListener, onMoveEventInterceptListener, bookshelfBooksEpoxyController);
    }

    public final Context getContext() {
        return this.context;
    }

    public final GridConfig getGridConfig() {
        return this.gridConfig;
    }

    public final Bookshelf getBookshelf() {
        return this.bookshelf;
    }

    public final OnMoveEventInterceptListener getOnMoveEventInterceptListener() {
        return this.onMoveEventInterceptListener;
    }

    public final BookshelfBooksEpoxyController getCurrentlyReadingBooksController() {
        return this.currentlyReadingBooksController;
    }

    public final BookshelfState getState() {
        return this.state;
    }

    /**
     * Children get the state before the rebuild so that the carousel's controller and this one
     * render the same data. The forced build makes already built book models be built again, since
     * they depend on the maps in state.
     */
    public final void setState(BookshelfState bookshelfState) {
        this.state = bookshelfState;
        propagateStateToChildren();
        requestForcedModelBuild();
    }

    /**
     * The delegate is an untyped Lazy, so the value is cast through Number before unboxing.
     */
    private final int getCurrentlyReadingBooksManualScrollDistance() {
        return ((Number) this.currentlyReadingBooksManualScrollDistance$delegate.getValue()).intValue();
    }

    /**
     * Called from setState before the forced rebuild, and subclasses use it to hand the state to
     * their child controllers.
     */
    public abstract void propagateStateToChildren();

    @Override // com.airbnb.epoxy.paging3.PagingDataEpoxyController
    public EpoxyModel<?> buildItemModel(int position, BookView item) {
        if (item instanceof BookView.BookItem) {
            BookViewEpoxyModel_ bookViewEpoxyModel_ = new BookViewEpoxyModel_();
            // The book's unique id keeps the model id stable across pages, so Epoxy diffs a book
            // against its earlier model instead of rebinding every cell.
            BookViewEpoxyModel_ bookModel = bookViewEpoxyModel_.id((CharSequence) ((BookView.BookItem) item).getBook().uniqueId()).book(((BookView.BookItem) item).getBook()).itemSize(this.gridConfig.itemSize).localBooksMap(this.state.getLocalBooksMap()).updatedBooksMap(this.state.getUpdatedBooksMap()).bookDownloadManager(this.bookDownloadManager).onBookClickListener(this.onBookClickListener).onBookLongClickListener(this.onBookLongClickListener).onBookDownloadingActionClickListener(this.onBookDownloadingActionClickListener);
            // When the book reports a change against the local map or the updated map, a fresh
            // timestamp makes the model differ from its previous build, so the cell is rebound
            // even though its id and book are the same.
            if (((BookView.BookItem) item).getBook().changed((Map) this.state.getLocalBooksMap()) || ((BookView.BookItem) item).getBook().changed((Map) this.state.getUpdatedBooksMap())) {
                bookModel.changedAt(System.currentTimeMillis());
            }
            return bookModel;
        }
        if (item instanceof BookView.NoBookItem) {
            NoDataEpoxyModel_ noDataEpoxyModel_ = new NoDataEpoxyModel_();
            Bookshelf bookshelf = this.bookshelf;
            // With no bookshelf the id concatenates a null, giving "null_no_book". The row spans
            // every grid column.
            return noDataEpoxyModel_.id((CharSequence) ((bookshelf != null ? bookshelf.getLocalId() : null) + "_no_book")).spanCount(this.gridConfig.spanCount).messageResId(R.string.bookshelf_books_empty_list_label);
        }
        LoadMoreEpoxyModel_ loadMoreEpoxyModel_ = new LoadMoreEpoxyModel_();
        Bookshelf bookshelf2 = this.bookshelf;
        // Same id scheme as the empty row, so a null bookshelf gives "null_load_more".
        return loadMoreEpoxyModel_.id((CharSequence) ((bookshelf2 != null ? bookshelf2.getLocalId() : null) + "_load_more"));
    }

    /**
     * The order of the addTo calls is the order of the header rows on screen. Each row has a fixed
     * string id, so this is meant to run once per model build, ahead of the paged models.
     */
    public final void addBaseModels() {
        WelcomeLabelEpoxyModel_ welcomeLabel = new WelcomeLabelEpoxyModel_().id((CharSequence) "welcome_label").spanCount(this.gridConfig.spanCount);
        User user = this.state.getUser();
        String str = null;
        if (user != null) {
            str = user.getFullName();
        }
        // Covers both a missing user and a user without a full name, so the label always gets a
        // non-null name.
        if (str == null) {
            str = "";
        }
        welcomeLabel.name(str).addTo(this);
        // A manual turn in the actions row scrolls the carousel by the lazy distance and is
        // ignored when the carousel's view cannot be found.
        new HomeActionsEpoxyModel_().id((CharSequence) "home_actions").spanCount(this.gridConfig.spanCount).dataMode(this.state.getDataMode()).onDataModeClickListener(this.onDataModeClickListener).einkConfiguration(this.state.getEinkConfig()).withCurrentlyReadingLabel(this.state.getWithCurrentlyReadingLabel()).onManualHorizontalTurnClickListener((OnManualHorizontalTurnClickListener) new OnManualHorizontalTurnClickListener() {
            @Override
            public final void onManualHorizontalTurnClicked(TurnDirection direction) {
                Carousel currentlyReadingBooksCarousel = HomeBaseEpoxyController.this.currentlyReadingBooksCarousel();
                if (currentlyReadingBooksCarousel != null) {
                    EpoxyViewUtilKt.manualScrollTo(currentlyReadingBooksCarousel, direction, HomeBaseEpoxyController.this.getCurrentlyReadingBooksManualScrollDistance());
                }
            }
        }).addTo(this);
        HorizontalCarouselEpoxyModel_ horizontalCarouselEpoxyModel_ = new HorizontalCarouselEpoxyModel_();
        // The model is stored before it is added so that currentlyReadingBooksCarousel can later
        // look it up by this id.
        this.currentlyReadingBooksCarouselModel = horizontalCarouselEpoxyModel_;
        // The carousel gets an empty model list because its rows come from the child controller
        // passed alongside it.
        horizontalCarouselEpoxyModel_.id((CharSequence) "currently_reading_books").backgroundColor(ContextCompat.getColor(this.context, R.color.bookshelfBackground)).einkConfiguration(this.state.getEinkConfig()).models(CollectionsKt.emptyList()).epoxyController((EpoxyController) this.currentlyReadingBooksController).onMoveEventInterceptListener((OnMoveEventInterceptListener) new OnMoveEventInterceptListener() {
            @Override
            public final void onMoveEventIntercepted(Axis axis, TurnDirection direction) {
                // START and END scroll the carousel itself. UP and DOWN are passed out with
                // Axis.HORIZONTAL whatever axis came in, and a direction outside these four
                // throws.
                switch (direction) {
                    case START:
                    case END:
                        Carousel currentlyReadingBooksCarousel = HomeBaseEpoxyController.this.currentlyReadingBooksCarousel();
                        if (currentlyReadingBooksCarousel != null) {
                            EpoxyViewUtilKt.manualScrollTo(currentlyReadingBooksCarousel, direction, HomeBaseEpoxyController.this.getCurrentlyReadingBooksManualScrollDistance());
                            return;
                        }
                        return;
                    case UP:
                    case DOWN:
                        HomeBaseEpoxyController.this.onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }).addTo(this);
        new AddBookshelfEpoxyModel_().id((CharSequence) "add_bookshelf").spanCount(this.gridConfig.spanCount).booksListName(this.state.getBooksListName()).onBookshelfAddClickListener(this.onBookshelfAddClickListener).onBooksListOpenClickListener(this.onBooksListOpenClickListener).addTo(this);
        new SearchEpoxyModel_().id((CharSequence) "search").spanCount(this.gridConfig.spanCount).onSearchActionChangeListener(this.onSearchActionChangeListener).onMoveEventInterceptListener((OnMoveEventInterceptListener) new OnMoveEventInterceptListener() {
            @Override
            public final void onMoveEventIntercepted(Axis axis, TurnDirection direction) {
                // Only vertical moves are passed out. Horizontal moves on the search row are
                // dropped here.
                switch (direction) {
                    case UP:
                    case DOWN:
                        HomeBaseEpoxyController.this.onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction);
                        return;
                    default:
                        return;
                }
            }
        }).addTo(this);
        new SortEpoxyModel_().id((CharSequence) "sort").spanCount(this.gridConfig.spanCount).name(this.state.getBooksSortName()).onSortOpenClickListener(this.onSortOpenClickListener).addTo(this);
    }

    /**
     * Resolves the live carousel from the recorded model id through the adapter's current models
     * to the bound item view. It returns null when no header has been built or the model is not in
     * the adapter, and the cast expects that view to be a HorizontalCarouselEpoxy.
     */
    private final Carousel currentlyReadingBooksCarousel() {
        EpoxyModel<?> epoxyModel = this.currentlyReadingBooksCarouselModel;
        Carousel carouselScroller = null;
        if (epoxyModel != null) {
            EpoxyModel<?> foundModel = getAdapter().getModelById(epoxyModel.id());
            if (foundModel != null) {
                View itemViewByModel = EpoxyViewUtilKt.itemViewByModel(this, foundModel);
                carouselScroller = (HorizontalCarouselEpoxy) itemViewByModel;
            }
        }
        return carouselScroller;
    }
}
