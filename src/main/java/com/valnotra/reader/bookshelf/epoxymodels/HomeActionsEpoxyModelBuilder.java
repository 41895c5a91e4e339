/*
 * Lists the chained setters a build block uses to fill a HomeActionsEpoxyModel before it is added;
 * each returns the same builder. The values take effect only when the model binds, which reads
 * them to set visibility, span size and click behavior.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;

import app.EinkConfiguration;
import com.valnotra.reader.domain.session.ConnectionMode;

public interface HomeActionsEpoxyModelBuilder {
    /**
     * Only OFFLINE makes bind show the offline indicator.
     */
    HomeActionsEpoxyModelBuilder dataMode(ConnectionMode dataMode);

    /**
     * Its einkOptimizationMode decides whether the manual turn buttons appear.
     */
    HomeActionsEpoxyModelBuilder einkConfiguration(EinkConfiguration eInkConfiguration);

    HomeActionsEpoxyModelBuilder id(long id);

    HomeActionsEpoxyModelBuilder id(long id1, long id2);

    HomeActionsEpoxyModelBuilder id(CharSequence charSequence);

    HomeActionsEpoxyModelBuilder id(CharSequence charSequence, long id);

    HomeActionsEpoxyModelBuilder id(CharSequence charSequence, CharSequence... otherCharSequences);

    HomeActionsEpoxyModelBuilder id(Number... ids);

    HomeActionsEpoxyModelBuilder layout(int layoutRes);

    HomeActionsEpoxyModelBuilder onBind(OnModelBoundListener<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onModelBoundListener);

    /**
     * Called after a tap on the offline indicator has already hidden it.
     */
    HomeActionsEpoxyModelBuilder onDataModeClickListener(OnDataModeClickListener onDataModeClickListener);

    HomeActionsEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    HomeActionsEpoxyModelBuilder onUnbind(OnModelUnboundListener<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onModelUnboundListener);

    HomeActionsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onModelVisibilityChangedListener);

    HomeActionsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    /**
     * Becomes the row's span size unchanged, so leaving it unset keeps the field's default of 0.
     */
    HomeActionsEpoxyModelBuilder spanCount(int spanCount);

    HomeActionsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Passing false makes bind set the label to GONE.
     */
    HomeActionsEpoxyModelBuilder withCurrentlyReadingLabel(boolean withCurrentlyReadingLabel);
}
