/*
 * Declares the chainable setters that the homeActions helper's block uses to configure a
 * HomeActionsEpoxyModel_; each returns the builder, so calls chain. The callbacks are typed to
 * HomeActionsEpoxyModel_ and HomeActionsEpoxyModel.Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;

import o.WidgetRun1;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setContentId;
import o.setDimensionRatio;

public interface HomeActionsEpoxyModelBuilder {
    /**
     * Matches HomeActionsEpoxyModel's dataMode, where OFFLINE is the only value that shows the
     * offline indicator.
     */
    HomeActionsEpoxyModelBuilder dataMode(setContentId dataMode);

    /**
     * Matches the model's einkConfiguration, whose einkOptimizationMode decides whether the
     * manual-turn layout is shown.
     */
    HomeActionsEpoxyModelBuilder einkConfiguration(WidgetRun1 einkConfiguration);

    HomeActionsEpoxyModelBuilder id(long id);

    HomeActionsEpoxyModelBuilder id(long id, long idSuffix);

    HomeActionsEpoxyModelBuilder id(CharSequence key);

    HomeActionsEpoxyModelBuilder id(CharSequence key, long idSuffix);

    HomeActionsEpoxyModelBuilder id(CharSequence key, CharSequence... idSuffixes);

    HomeActionsEpoxyModelBuilder id(Number... ids);

    HomeActionsEpoxyModelBuilder layout(int layoutRes);

    HomeActionsEpoxyModelBuilder onBind(isInVerticalChain<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onBindListener);

    HomeActionsEpoxyModelBuilder onDataModeClickListener(OnDataModeClickListener onDataModeClickListener);

    HomeActionsEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    HomeActionsEpoxyModelBuilder onUnbind(setCompanionWidget<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onUnbindListener);

    HomeActionsEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onVisibilityChangedListener);

    HomeActionsEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<HomeActionsEpoxyModel_, HomeActionsEpoxyModel.Holder> onVisibilityStateChangedListener);

    /**
     * Matches the model's spanCount, which its getSpanSize returns for every position; for
     * example, 2 in a 2-span grid gives a full-width row.
     */
    HomeActionsEpoxyModelBuilder spanCount(int spanCount);

    HomeActionsEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverrideCallback);

    HomeActionsEpoxyModelBuilder withCurrentlyReadingLabel(boolean withCurrentlyReadingLabel);
}
