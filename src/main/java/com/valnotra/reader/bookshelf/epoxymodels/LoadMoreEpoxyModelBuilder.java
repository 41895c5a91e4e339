/*
 * Declares the chained setters for LoadMoreEpoxyModel_, covering ids, a layout override, span
 * control and the four lifecycle listeners; each returns the builder so calls can be chained.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoadMoreEpoxyModelBuilder {
    LoadMoreEpoxyModelBuilder id(CharSequence p0);
    
    LoadMoreEpoxyModelBuilder id(CharSequence p0, long p1);
    
    LoadMoreEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);
    
    LoadMoreEpoxyModelBuilder id(Number... p0);
    
    LoadMoreEpoxyModelBuilder id(long p0);
    
    LoadMoreEpoxyModelBuilder id(long p0, long p1);
    
    /**
     * Replaces the default item_load_more layout resource for this model.
     */
    LoadMoreEpoxyModelBuilder layout(int p0);
    
    LoadMoreEpoxyModelBuilder onBind(OnModelBoundListener<LoadMoreEpoxyModel_, View> p0);
    
    LoadMoreEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadMoreEpoxyModel_, View> p0);
    
    LoadMoreEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadMoreEpoxyModel_, View> p0);
    
    LoadMoreEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadMoreEpoxyModel_, View> p0);
    
    /**
     * Takes a nullable Integer: null leaves span sizing to Epoxy, since
     * LoadMoreEpoxyModel.getSpanSize falls back to the superclass in that case.
     */
    LoadMoreEpoxyModelBuilder spanCount(Integer p0);
    
    LoadMoreEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
