/*
 * Epoxy model for the bookshelf search bar, which inflates item_bookshelf_search. On every bind it
 * wires the holder's AppSearchView to the model's listeners. Clicks, taps on the text and focus
 * changes are reported as search focus changes, while the filters button, the clear button and
 * each text edit map to their own listener calls. These handlers fetch the listener through its
 * getter when the event fires, so a listener set after binding is still used. The move listener,
 * by contrast, is copied into a horizontal SwipeGestureListener at bind time.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.GestureDetector;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;

import kotlin.Unit;

import app.AppSearchView;
import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.reader.bookshelf.Axis;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import o.SimpleTextWatcher;
import o.SwipeGestureListener;

public abstract class SearchEpoxyModel extends EpoxyModelWithHolder<SearchEpoxyModel.Holder> {
    public static final int $stable = 8;

    /**
     * getSpanSize ignores the grid size, position and item count and returns this value; for
     * example, spanCount 3 in a 3-column grid makes the bar fill the row.
     */
    private int spanCount;
    /**
     * The touch handler reads this field on each touch event, so a replaced configuration takes
     * effect without a rebind.
     */
    private EinkConfiguration einkConfiguration = new EinkConfiguration((byte) 0);
    private OnSearchActionChangeListener onSearchActionChangeListener;
    private OnMoveEventInterceptListener onMoveEventInterceptListener;

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final EinkConfiguration getEinkConfiguration() {
        return einkConfiguration;
    }

    public final void setEinkConfiguration(EinkConfiguration einkConfiguration) {
        this.einkConfiguration = einkConfiguration;
    }

    public final OnSearchActionChangeListener getOnSearchActionChangeListener() {
        return onSearchActionChangeListener;
    }

    public final void setOnSearchActionChangeListener(OnSearchActionChangeListener onSearchActionChangeListener) {
        this.onSearchActionChangeListener = onSearchActionChangeListener;
    }

    public final OnMoveEventInterceptListener getOnMoveEventInterceptListener() {
        return onMoveEventInterceptListener;
    }

    public final void setOnMoveEventInterceptListener(OnMoveEventInterceptListener onMoveEventInterceptListener) {
        this.onMoveEventInterceptListener = onMoveEventInterceptListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_bookshelf_search;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        AppSearchView searchView = holder.getSearchView();
        // A new swipe listener and detector are built on every bind, and the move listener is
        // copied in now, so a later setter call only reaches them after another bind.
        SwipeGestureListener searchGestureListener = new SwipeGestureListener(Axis.HORIZONTAL);
        searchGestureListener.onMoveEventInterceptListener = onMoveEventInterceptListener;
        // When the mode is OFF the touch handler returns false, so the view's own touch handling
        // and the click listener below still run.
        GestureDetector gestureDetector = new GestureDetector(searchView.getContext(), searchGestureListener);

        // Gestures are only handled while the e-ink optimization is active
        searchView.setOnTouchListener((view, motionEvent) ->
                einkConfiguration.einkOptimizationMode == EinkOptimizationMode.OFF
                        ? false
                        : gestureDetector.onTouchEvent(motionEvent)
        );

        // A click on the view and a click on its text both count as gaining focus, so the listener
        // is told true in either case.
        searchView.setOnClickListener(view -> {
            OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

            if (searchActionListener != null) {
                searchActionListener.onSearchFocusChanged(this, true);
            }
        });

        searchView.setTextOnClickListener(view -> {
            OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

            if (searchActionListener != null) {
                searchActionListener.onSearchFocusChanged(this, true);
            }
        });

        // Focus changes pass the real state, so losing focus reports false.
        searchView.setOnFocusChangeListener((view, hasFocus) -> {
            OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

            if (searchActionListener != null) {
                searchActionListener.onSearchFocusChanged(this, hasFocus);
            }
        });

        // These actions are Kotlin function types, so each lambda must return Unit.INSTANCE.
        searchView.setFiltersAction(() -> {
            OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

            if (searchActionListener != null) {
                searchActionListener.onSearchFiltersOpenClicked();
            }

            return Unit.INSTANCE;
        });

        searchView.setClearAction(() -> {
            // The text is emptied first, and then onSearchCleared is sent.
            searchView.setText(null);

            OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

            if (searchActionListener != null) {
                searchActionListener.onSearchCleared();
            }

            return Unit.INSTANCE;
        });

        searchView.replaceTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit forwards the full current text s, not just the changed range.
                OnSearchActionChangeListener searchActionListener = getOnSearchActionChangeListener();

                if (searchActionListener != null) {
                    searchActionListener.onSearchQueryChanged(s);
                }
            }
        });
    }

    /**
     * Finds R.id.search_view through a delegate made by KotlinEpoxyHolder.bind; getSearchView
     * reads it using the property reference at index 0.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        static final /* synthetic */ KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                Reflection.property1((PropertyReference1) new PropertyReference1Impl(
                        Holder.class,
                        "searchView",
                        "getSearchView()Lapp/AppSearchView;",
                        0))
        };
        private final /* synthetic */ ReadOnlyProperty searchView$delegate;
        public static final int $stable = 8;

        public Holder() {
            searchView$delegate = bind(R.id.search_view);
        }

        public final AppSearchView getSearchView() {
            return (AppSearchView) searchView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
