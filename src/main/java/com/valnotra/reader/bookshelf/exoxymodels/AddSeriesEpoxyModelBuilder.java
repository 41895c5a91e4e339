/*
 * Lists the chained setup calls for the add-series grid item. Each returns the builder so calls
 * can be strung together, and the bind, unbind and visibility callbacks are typed to
 * AddSeriesEpoxyModel_ and its Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import common.OnModelBoundListener;
import common.OnModelUnboundListener;
import common.OnModelVisibilityChangedListener;
import common.OnModelVisibilityStateChangedListener;
import common.SpanSizeOverrides;

public interface AddSeriesEpoxyModelBuilder {
    /**
     * Six id overloads cover a string, a long, several numbers, a string with a long, two longs,
     * or a string with more strings.
     */
    AddSeriesEpoxyModelBuilder id(CharSequence charSequence);

    AddSeriesEpoxyModelBuilder id(long j);

    AddSeriesEpoxyModelBuilder id(Number... numberArr);

    AddSeriesEpoxyModelBuilder id(CharSequence charSequence, long j);

    AddSeriesEpoxyModelBuilder id(long j, long j2);

    AddSeriesEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    AddSeriesEpoxyModelBuilder layout(int i);

    AddSeriesEpoxyModelBuilder onBind(OnModelBoundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelBoundListener);

    AddSeriesEpoxyModelBuilder onBookshelfSeriesAddClickListener(OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener);

    AddSeriesEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelUnboundListener);

    AddSeriesEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelVisibilityChangedListener);

    AddSeriesEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    /**
     * Sets the column width that AddSeriesEpoxyModel_ stores and getSpanSize returns.
     */
    AddSeriesEpoxyModelBuilder spanCount(int i);

    AddSeriesEpoxyModelBuilder spanSizeOverride(SpanSizeOverrides.Callback callback);
}
