/*
 * Declares the chained setters for NoBookEpoxyModel_: ids, a layout override, a span size
 * callback, and bind, unbind and visibility listeners typed to NoBookEpoxyModel.Holder. There is
 * no size setter, since NoBookEpoxyModel computes its width and margins from dimension resources
 * at bind time.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NoBookEpoxyModelBuilder {
    NoBookEpoxyModelBuilder id(CharSequence p0);
    
    NoBookEpoxyModelBuilder id(CharSequence p0, long p1);
    
    NoBookEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);
    
    NoBookEpoxyModelBuilder id(Number... p0);
    
    NoBookEpoxyModelBuilder id(long p0);
    
    NoBookEpoxyModelBuilder id(long p0, long p1);
    
    NoBookEpoxyModelBuilder layout(int p0);
    
    NoBookEpoxyModelBuilder onBind(OnModelBoundListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> p0);
    
    NoBookEpoxyModelBuilder onUnbind(OnModelUnboundListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> p0);
    
    NoBookEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> p0);
    
    NoBookEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> p0);
    
    /**
     * The callback is the only way to change span size here, as NoBookEpoxyModel does not override
     * getSpanSize.
     */
    NoBookEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
