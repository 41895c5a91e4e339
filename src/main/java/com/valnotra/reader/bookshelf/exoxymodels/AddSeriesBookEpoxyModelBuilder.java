/*
 * Declares the chained setup calls for an add-series-book grid item. Every method returns the
 * builder so calls can be strung together, and the bind, unbind and visibility callbacks receive
 * AddSeriesBookEpoxyModel_ together with AddBookBaseEpoxyModel.Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.domain.model.series.Series;

import common.OnModelBoundListener;
import common.OnModelUnboundListener;
import common.OnModelVisibilityChangedListener;
import common.OnModelVisibilityStateChangedListener;
import common.SpanSizeOverrides;

public interface AddSeriesBookEpoxyModelBuilder {
    /**
     * The six id overloads accept a string, a long, several numbers, a string plus a long, two
     * longs, or a string followed by more strings.
     */
    AddSeriesBookEpoxyModelBuilder id(CharSequence charSequence);

    AddSeriesBookEpoxyModelBuilder id(long j);

    AddSeriesBookEpoxyModelBuilder id(Number... numberArr);

    AddSeriesBookEpoxyModelBuilder id(CharSequence charSequence, long j);

    AddSeriesBookEpoxyModelBuilder id(long j, long j2);

    AddSeriesBookEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    AddSeriesBookEpoxyModelBuilder layout(int i);

    AddSeriesBookEpoxyModelBuilder onBind(OnModelBoundListener<AddSeriesBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelBoundListener);

    /**
     * Matches the onBookAddClickListener property of AddSeriesBookEpoxyModel, whose click handler
     * passes the stored series to this listener.
     */
    AddSeriesBookEpoxyModelBuilder onBookAddClickListener(OnBookAddClickListener<Series> onBookAddClickListener);

    AddSeriesBookEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddSeriesBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelUnboundListener);

    AddSeriesBookEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddSeriesBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityChangedListener);

    AddSeriesBookEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddSeriesBookEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    AddSeriesBookEpoxyModelBuilder series(Series series);

    AddSeriesBookEpoxyModelBuilder spanSizeOverride(SpanSizeOverrides.Callback callback);
}
