/*
 * Declares the chainable setter contract for the no-data list model. Each method returns the
 * builder so calls can be strung together, and NoDataEpoxyModel_ implements it with the return
 * types narrowed to itself. The id overloads accept longs, keys and number arrays. The other
 * methods set the layout, four lifecycle callbacks, a span override, a span count and a message
 * resource.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;

public interface NoDataEpoxyModelBuilder {
  NoDataEpoxyModelBuilder id(long id);

  NoDataEpoxyModelBuilder id(long id1, long id2);

  NoDataEpoxyModelBuilder id(CharSequence key);

  NoDataEpoxyModelBuilder id(CharSequence key, long id);

  NoDataEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  NoDataEpoxyModelBuilder id(Number... ids);

  NoDataEpoxyModelBuilder layout(int layoutRes);

  NoDataEpoxyModelBuilder onBind(isInVerticalChain<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> func);

  NoDataEpoxyModelBuilder onUnbind(setCompanionWidget<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> func);

  NoDataEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> func);

  NoDataEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> func);

  NoDataEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverride);

  NoDataEpoxyModelBuilder spanCount(int spanCount);

  NoDataEpoxyModelBuilder messageResId(int messageResId);
}
