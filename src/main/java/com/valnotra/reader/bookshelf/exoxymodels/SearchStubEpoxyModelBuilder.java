/*
 * Lists the chainable setters for the search stub list model. Each returns the builder, and
 * SearchStubEpoxyModel_ answers each one by returning itself, so calls can be strung together in
 * one expression.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface SearchStubEpoxyModelBuilder {
    SearchStubEpoxyModelBuilder id(long id);

    SearchStubEpoxyModelBuilder id(long id, long id2);

    SearchStubEpoxyModelBuilder id(CharSequence key);

    SearchStubEpoxyModelBuilder id(CharSequence key, long id);

    SearchStubEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SearchStubEpoxyModelBuilder id(Number... ids);

    SearchStubEpoxyModelBuilder layout(int layoutRes);

    /**
     * The listener passed here is stored on the model and called after each bind with the model,
     * its holder and the position.
     */
    SearchStubEpoxyModelBuilder onBind(isInVerticalChain<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> modelBoundListener);

    SearchStubEpoxyModelBuilder onUnbind(setCompanionWidget<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> modelUnboundListener);

    SearchStubEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> modelVisibilityChangedListener);

    SearchStubEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> modelVisibilityStateChangedListener);

    /**
     * Handed unchanged to the base model.
     */
    SearchStubEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact callback);
}
