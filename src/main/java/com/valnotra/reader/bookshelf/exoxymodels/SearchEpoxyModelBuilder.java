/*
 * Declares the chainable setter contract for the search-bar model. Every method returns the
 * builder, and the callback types are parameterized on SearchEpoxyModel_ and
 * SearchEpoxyModel.Holder. Besides the shared id, layout, lifecycle callback, span override and
 * span count setters, it takes the search action listener, the move intercept listener and the
 * e-ink configuration, which SearchEpoxyModel keeps as fields.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;

import o.WidgetRun1;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;
import o.setGuidelineEnd;

public interface SearchEpoxyModelBuilder {
  SearchEpoxyModelBuilder id(long id);

  SearchEpoxyModelBuilder id(long id1, long id2);

  SearchEpoxyModelBuilder id(CharSequence key);

  SearchEpoxyModelBuilder id(CharSequence key, long id);

  SearchEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  SearchEpoxyModelBuilder id(Number... ids);

  SearchEpoxyModelBuilder layout(int layoutRes);

  SearchEpoxyModelBuilder onBind(isInVerticalChain<SearchEpoxyModel_, SearchEpoxyModel.Holder> func);

  SearchEpoxyModelBuilder onUnbind(setCompanionWidget<SearchEpoxyModel_, SearchEpoxyModel.Holder> func);

  SearchEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<SearchEpoxyModel_, SearchEpoxyModel.Holder> func);

  SearchEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<SearchEpoxyModel_, SearchEpoxyModel.Holder> func);

  SearchEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverride);

  /**
   * SearchEpoxyModel.getSpanSize returns the stored span count unchanged, whatever the grid total
   * is.
   */
  SearchEpoxyModelBuilder spanCount(int spanCount);

  SearchEpoxyModelBuilder onSearchActionChangeListener(
      OnSearchActionChangeListener onSearchActionChangeListener);

  SearchEpoxyModelBuilder onMoveEventInterceptListener(setGuidelineEnd onMoveEventInterceptListener);

  SearchEpoxyModelBuilder einkConfiguration(WidgetRun1 einkConfiguration);
}
