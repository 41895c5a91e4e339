/*
 * A horizontal Epoxy carousel that takes its models from an external controller instead of
 * Carousel's own model list. setEpoxyController configures the view through
 * BookshelfRecyclerViewHelper, builds the controller's models, and then registers an adapter
 * observer that scrolls back to the start when items are inserted at position 0. When e-ink
 * optimization is on, touch interception is decided by a GestureDetector fed by
 * SwipeGestureListener, whose move-intercept listener is set separately.
 */
package com.valnotra.reader.bookshelf.epoxymodels

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.bookshelf.utils.BookshelfRecyclerViewHelper
import app.EinkConfiguration
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.reader.bookshelf.Axis
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener
import com.valnotra.reader.bookshelf.utils.Orientation as RecyclerOrientation
import o.SwipeGestureListener

class HorizontalCarouselEpoxy(context: Context) : Carousel(context) {
    override fun setModels(models: List<EpoxyModel<*>>) {
        // Not used because the controller is set by the custom setEpoxyController method
    }

    /**
     * Returning null leaves the carousel without a snap helper, so scrolling does not settle on
     * item boundaries.
     */
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null

    /**
     * Read on every intercepted touch and replaced through einkConfiguration().
     */
    private var einkConfiguration: EinkConfiguration = EinkConfiguration(0)

    /**
     * Kept so the old observer is unregistered from the adapter it was attached to, even after the
     * adapter changes.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    private val gestureListener = SwipeGestureListener(Axis.HORIZONTAL)
    private var gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    init {
        setDefaultItemSpacingDp(0)
    }

    fun backgroundColor(color: Int) = setBackgroundColor(color)

    fun einkConfiguration(einkConfiguration: EinkConfiguration) {
        this.einkConfiguration = einkConfiguration
    }

    fun setOnMoveEventInterceptListener(listener: OnMoveEventInterceptListener) {
        gestureListener.onMoveEventInterceptListener = listener
    }

    /**
     * The helper sets up the view first, and the observer is registered last so it watches the
     * adapter attached by setControllerAndBuildModels.
     */
    fun setEpoxyController(controller: EpoxyController) {

        BookshelfRecyclerViewHelper(context).setupRecyclerView(
            recyclerView = this,
            dataController = controller,
            orientation = RecyclerOrientation.HORIZONTAL
        )

        setControllerAndBuildModels(controller)

        registerAdapterDataObservers()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With optimization off, the standard RecyclerView interception applies.
        if (EinkOptimizationMode.OFF == einkConfiguration.einkOptimizationMode) {
            return super.onInterceptTouchEvent(ev)
        }

        // DOWN asks ancestors not to intercept, so the carousel keeps the whole gesture; UP and
        // CANCEL release that request.
        when (ev.action) {
            MotionEvent.ACTION_UP -> parent?.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }

        return gestureDetector.onTouchEvent(ev)
    }

    private fun registerAdapterDataObservers() {
        // Dropping the previous observer stops repeated controller setups from stacking observers.
        dataObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        dataObserver = null
        observedAdapter = adapter
        adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        val linearLayoutManager =
                            layoutManager as? LinearLayoutManager ?: return
                        val scroll =
                            linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // If item 0 is fully visible (0) or nothing is (-1), prepended items are
                        // scrolled into view; if position 3 is first, the position is kept.
                        if (scroll == -1 || scroll == 0) {
                            scrollToPosition(0)
                        }
                    }
                }
            }.also { dataObserver = it },
        )
    }
}
