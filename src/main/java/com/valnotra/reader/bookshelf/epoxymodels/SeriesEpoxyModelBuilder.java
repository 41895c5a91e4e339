package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.domain.model.series.Series;

import kotlin.Unit;

import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Chained setup for a series row. Each call returns the builder for further calls.
 */
public interface SeriesEpoxyModelBuilder {
    /**
     * The id identifies the model across rebuilds. The overloads differ only in the key types they
     * accept.
     */
    SeriesEpoxyModelBuilder id(CharSequence p0);

    SeriesEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);

    SeriesEpoxyModelBuilder id(CharSequence p0, long p1);

    SeriesEpoxyModelBuilder id(long p0);

    SeriesEpoxyModelBuilder id(Number... p0);

    SeriesEpoxyModelBuilder id(long p0, long p1);

    SeriesEpoxyModelBuilder layout(int p0);

    SeriesEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Set this if you want to know when the model has been bound.
     *
     * @param p0 A new listener, or null to remove the current listener.
     */
    SeriesEpoxyModelBuilder onBind(OnModelBoundListener<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> p0);

    /**
     * Set this if you want to know when the model has been unbound, mirroring onBind.
     */
    SeriesEpoxyModelBuilder onUnbind(OnModelUnboundListener<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> p0);

    /**
     * Required before binding, since reading the series while unset throws.
     */
    SeriesEpoxyModelBuilder series(Series p0);

    /**
     * With the optimization mode OFF, touches on the row skip the turn gesture detector.
     */
    SeriesEpoxyModelBuilder einkConfiguration(EinkConfiguration p0);

    /**
     * False hides the menu button entirely.
     */
    SeriesEpoxyModelBuilder withMenuButton(boolean p0);

    SeriesEpoxyModelBuilder onSeriesClickListener(Function0<Unit> p0);

    SeriesEpoxyModelBuilder onMenuClickListener(Function1<? super View, Unit> p0);

    /**
     * Set this if you want to know when the model's visibility state changes.
     *
     * @param p0 A new listener, or null to remove the current listener.
     */
    SeriesEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> p0);

    SeriesEpoxyModelBuilder onViewAllClickListener(OnAllBooksClickListener<Series> p0);

    SeriesEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener p0);

    /**
     * Read when the row binds, so a later change needs a rebind.
     */
    SeriesEpoxyModelBuilder onMoveEventInterceptListener(OnMoveEventInterceptListener p0);

    /**
     * Set this if you want to know when the model's visibility changed.
     *
     * @param p0 A new listener, or null to remove the current listener.
     */
    SeriesEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SeriesEpoxyModel_, SeriesEpoxyModel.Holder> p0);

    /**
     * Used as the span size as given, whatever the grid's total.
     */
    SeriesEpoxyModelBuilder spanCount(int p0);
}
