/*
 * Declares the configuration calls for the welcome label item, each returning the builder so
 * several can be chained. name and spanCount share their names with fields of
 * WelcomeLabelEpoxyModel. The other methods set ids, layout, a span size override, and bind,
 * unbind and visibility callbacks typed on WelcomeLabelEpoxyModel_ and
 * WelcomeLabelEpoxyModel.Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface WelcomeLabelEpoxyModelBuilder {
    /**
     * The id overloads accept char sequences, a char sequence plus a long, numbers, or one or two
     * longs.
     */
    WelcomeLabelEpoxyModelBuilder id(CharSequence charSequence);

    WelcomeLabelEpoxyModelBuilder id(CharSequence charSequence, long j);

    WelcomeLabelEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    WelcomeLabelEpoxyModelBuilder id(Number... numberArr);

    WelcomeLabelEpoxyModelBuilder id(long j);

    WelcomeLabelEpoxyModelBuilder id(long j, long j2);

    WelcomeLabelEpoxyModelBuilder layout(int i);

    WelcomeLabelEpoxyModelBuilder name(String str);

    WelcomeLabelEpoxyModelBuilder onBind(isInVerticalChain<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> onBindCallback);

    WelcomeLabelEpoxyModelBuilder onUnbind(setCompanionWidget<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> onUnbindCallback);

    WelcomeLabelEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> onVisibilityChangedCallback);

    WelcomeLabelEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> onVisibilityStateChangedCallback);

    WelcomeLabelEpoxyModelBuilder spanCount(int i);

    WelcomeLabelEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverride);
}
