/*
 * Chainable setters for the series list model. Besides the id, layout, lifecycle listener and span
 * override setters shared with the search stub builder, it sets each of the data and listener
 * fields that SeriesEpoxyModel reads in bind and in its click handlers.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.domain.model.series.Series;

import kotlin.Unit;

import o.WidgetRun1;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;
import o.setGuidelineEnd;
import o.setLongClickable;
import o.setMaxTextLength;

public interface SeriesEpoxyModelBuilder {
    /**
     * Its einkOptimizationMode decides on each touch whether root gestures go to the detector.
     */
    SeriesEpoxyModelBuilder einkConfiguration(WidgetRun1 einkConfiguration);

    SeriesEpoxyModelBuilder id(long id);

    SeriesEpoxyModelBuilder id(long id, long id2);

    SeriesEpoxyModelBuilder id(CharSequence key);

    SeriesEpoxyModelBuilder id(CharSequence key, long id);

    SeriesEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SeriesEpoxyModelBuilder id(Number... ids);

    SeriesEpoxyModelBuilder layout(int layoutRes);

    SeriesEpoxyModelBuilder onBind(isInVerticalChain<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> modelBoundListener);

    SeriesEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    SeriesEpoxyModelBuilder onMenuClickListener(setMaxTextLength<? super View, Unit> onMenuClickListener);

    /**
     * The intercept listener is copied into the gesture listener at bind, so setting it takes
     * effect on the next bind.
     */
    SeriesEpoxyModelBuilder onMoveEventInterceptListener(setGuidelineEnd onMoveEventInterceptListener);

    SeriesEpoxyModelBuilder onSeriesClickListener(setLongClickable<Unit> onSeriesClickListener);

    SeriesEpoxyModelBuilder onUnbind(setCompanionWidget<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> modelUnboundListener);

    SeriesEpoxyModelBuilder onViewAllClickListener(OnAllBooksClickListener<Series> onAllBooksClickListener);

    SeriesEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> modelVisibilityChangedListener);

    SeriesEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> modelVisibilityStateChangedListener);

    /**
     * Needed before the model is bound, since bind shows the series title.
     */
    SeriesEpoxyModelBuilder series(Series series);

    /**
     * Becomes the item's span size regardless of the grid's total span count.
     */
    SeriesEpoxyModelBuilder spanCount(int spanCount);

    SeriesEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact callback);

    /**
     * When false, bind sets the menu button GONE and attaches no menu listener.
     */
    SeriesEpoxyModelBuilder withMenuButton(boolean withMenuButton);
}
