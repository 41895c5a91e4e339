package com.valnotra.reader.bookshelf

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.valnotra.reader.bookshelf.epoxymodels.BookshelfEpoxyModel_
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxy
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxyModel_
import com.valnotra.reader.bookshelf.epoxymodels.OnBooksListOpenClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfAddClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnDataModeClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener
import com.valnotra.reader.bookshelf.utils.itemViewByModel
import com.valnotra.reader.bookshelf.utils.manualScrollTo
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import shared.BookDownloadManager
import com.valnotra.reader.bookshelf.utils.GridConfig

import java.util.SortedMap
import java.util.TreeMap

/**
 * Home screen variant that lists the shelves: the header rows, then for each shelf its card and,
 * while the shelf is expanded, a carousel of its books fed by the shelf's own controller.
 */
class HomeWithBookshelvesEpoxyController(
    context: Context,
    gridConfig: GridConfig,
    downloadTracker: BookDownloadManager,
    bookClickListener: OnBookClickListener,
    itemLongClickListener: OnItemLongClickListener<Book>,
    bookDownloadingActionClickListener: OnBookDownloadingActionClickListener,
    bookshelfAddClickListener: OnBookshelfAddClickListener,
    booksListOpenClickListener: OnBooksListOpenClickListener,
    searchActionChangeListener: OnSearchActionChangeListener,
    sortOpenClickListener: OnSortOpenClickListener,
    dataModeClickListener: OnDataModeClickListener,
    moveEventInterceptListener: OnMoveEventInterceptListener,
    currentlyReadingBooksController: BookshelfBooksEpoxyController,
) : HomeBaseEpoxyController(
    context, gridConfig, null, downloadTracker, bookClickListener, itemLongClickListener,
    bookDownloadingActionClickListener, bookshelfAddClickListener, booksListOpenClickListener,
    searchActionChangeListener, sortOpenClickListener, dataModeClickListener,
    moveEventInterceptListener, currentlyReadingBooksController,
) {

    /**
     * The shelves in display order; setting them hands the state on and builds the models again.
     */
    var bookshelvesContainers: SortedMap<Bookshelf, BookshelfContainer> = TreeMap(COMPARATOR)
        set(value) {
            field = value
            propagateStateToChildren()
            requestForcedModelBuild()
        }

    override fun addModels(models: List<EpoxyModel<*>>) {
        addBaseModels()
        bookshelvesContainers.values.forEach { container -> addBookshelf(container) }
        super.addModels(models)
    }

    override fun propagateStateToChildren() {
        currentlyReadingBooksController.setState(state)
        bookshelvesContainers.values.forEach { it.dataController.setState(state) }
    }

    private fun addBookshelf(container: BookshelfContainer) {
        val bookshelf = container.bookshelf
        val id = "bookshelf_${bookshelf.localId}_${bookshelf.name}" // a renamed shelf is bound again (its equals leaves out the name)
        BookshelfEpoxyModel_()
            .id(id)
            .spanCount(gridConfig.spanCount)
            .bookshelf(bookshelf)
            .einkConfiguration(state.einkConfig)
            .withMenuButton(bookshelf.state == State.REAL)
            .onBookshelfClickListener {
                // Expanding asks the fragment to load the shelf's books, which builds again;
                // collapsing only drops the carousel.
                container.expanded = !container.expanded
                if (container.expanded) {
                    container.onBookshelfExpandClickListener(bookshelf)
                } else {
                    requestForcedModelBuild()
                }
            }
            .onMenuClickListener { view -> container.onBookshelfMenuClickListener(view) }
            .onViewAllClickListener(container.onAllBooksClickListener)
            .onManualHorizontalTurnClickListener { direction -> turnManually(container, direction) }
            .onMoveEventInterceptListener { _, direction -> passVerticalMove(direction) }
            .addTo(this)

        if (container.expanded) {
            val carousel = HorizontalCarouselEpoxyModel_().id("${id}_books")
            carousel
                .einkConfiguration(state.einkConfig)
                .models(emptyList())
                .epoxyController(container.dataController)
                .onMoveEventInterceptListener { _, direction ->
                    when (direction) {
                        TurnDirection.START, TurnDirection.END -> turnManually(container, direction)
                        else -> passVerticalMove(direction)
                    }
                }
                .addTo(this)
            // Kept so that a manual turn can find the carousel's view.
            container.horizontalCarouselModel = carousel
        }
    }

    // Up and down moves go to the screen's listener, as on the other home rows.
    private fun passVerticalMove(direction: TurnDirection) {
        if (direction == TurnDirection.UP || direction == TurnDirection.DOWN) {
            onMoveEventInterceptListener.onMoveEventIntercepted(Axis.HORIZONTAL, direction)
        }
    }

    // Pages the shelf's carousel by the shelf's scroll distance, when its view is shown.
    private fun turnManually(container: BookshelfContainer, direction: TurnDirection) {
        val model = container.horizontalCarouselModel ?: return
        val shown = adapter.getModelById(model.id()) ?: return
        val carousel = itemViewByModel(shown) as? HorizontalCarouselEpoxy ?: return
        manualScrollTo(carousel, direction, container.manualScrollDistance)
        requestForcedModelBuild()
    }
}
