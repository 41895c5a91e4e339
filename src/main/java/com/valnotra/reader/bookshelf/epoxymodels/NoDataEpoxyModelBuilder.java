/*
 * Declares the chained setters for NoDataEpoxyModel_: ids, a layout override, the message string
 * resource, the span count and the four listeners typed to NoDataEpoxyModel.Holder. Each returns
 * the builder, so the model can be configured in one chain before it is added to a controller.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NoDataEpoxyModelBuilder {
    NoDataEpoxyModelBuilder id(CharSequence p0);
    
    NoDataEpoxyModelBuilder id(CharSequence p0, long p1);
    
    NoDataEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);
    
    NoDataEpoxyModelBuilder id(Number... p0);
    
    NoDataEpoxyModelBuilder id(long p0);
    
    NoDataEpoxyModelBuilder id(long p0, long p1);
    
    NoDataEpoxyModelBuilder layout(int p0);
    
    /**
     * Takes a string resource id, which NoDataEpoxyModel resolves with getString when bound.
     */
    NoDataEpoxyModelBuilder messageResId(int p0);
    
    NoDataEpoxyModelBuilder onBind(OnModelBoundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> p0);
    
    NoDataEpoxyModelBuilder onUnbind(OnModelUnboundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> p0);
    
    NoDataEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> p0);
    
    NoDataEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> p0);
    
    /**
     * Unlike the load-more builder, this takes a primitive int, so there is no null fallback to
     * Epoxy's span size.
     */
    NoDataEpoxyModelBuilder spanCount(int p0);
    
    NoDataEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
