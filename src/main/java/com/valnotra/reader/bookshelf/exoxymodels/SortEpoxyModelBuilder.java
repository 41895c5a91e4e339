/*
 * Declares the configuration calls for the sort item, and every method returns the builder so
 * calls can be chained in one expression. The setters name, spanCount and onSortOpenClickListener
 * share their names with fields of SortEpoxyModel. The rest set ids and layout, a span size
 * override, and bind, unbind and visibility callbacks typed on SortEpoxyModel_ and
 * SortEpoxyModel.Holder.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface SortEpoxyModelBuilder {
    /**
     * Six id overloads take a char sequence, a char sequence with a long, several char sequences,
     * numbers, or one or two longs.
     */
    SortEpoxyModelBuilder id(CharSequence charSequence);

    SortEpoxyModelBuilder id(CharSequence charSequence, long j);

    SortEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    SortEpoxyModelBuilder id(Number... numberArr);

    SortEpoxyModelBuilder id(long j);

    SortEpoxyModelBuilder id(long j, long j2);

    SortEpoxyModelBuilder layout(int i);

    SortEpoxyModelBuilder name(String str);

    SortEpoxyModelBuilder onBind(isInVerticalChain<SortEpoxyModel_, SortEpoxyModel.Holder> onBindCallback);

    SortEpoxyModelBuilder onSortOpenClickListener(OnSortOpenClickListener onSortOpenClickListener);

    SortEpoxyModelBuilder onUnbind(setCompanionWidget<SortEpoxyModel_, SortEpoxyModel.Holder> onUnbindCallback);

    SortEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<SortEpoxyModel_, SortEpoxyModel.Holder> onVisibilityChangedCallback);

    SortEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<SortEpoxyModel_, SortEpoxyModel.Holder> onVisibilityStateChangedCallback);

    SortEpoxyModelBuilder spanCount(int i);

    SortEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverride);
}
