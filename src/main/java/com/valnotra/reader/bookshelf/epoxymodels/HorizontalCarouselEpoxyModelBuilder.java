/*
 * Declares the chained setters for a horizontal carousel model whose concrete type is
 * HorizontalCarouselEpoxyModel_ and whose view is HorizontalCarouselEpoxy. Every method returns
 * the builder, so a controller can set the nested models, sizing, padding, background colour,
 * e-ink settings and listeners in one expression before adding the model. The four listener
 * setters are typed to that model and view pair, so callbacks receive both without casts.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import java.util.List;

import com.airbnb.epoxy.Carousel;
import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HorizontalCarouselEpoxyModelBuilder {
    HorizontalCarouselEpoxyModelBuilder backgroundColor(int p0);
    
    HorizontalCarouselEpoxyModelBuilder einkConfiguration(EinkConfiguration p0);
    
    HorizontalCarouselEpoxyModelBuilder epoxyController(EpoxyController p0);
    
    HorizontalCarouselEpoxyModelBuilder hasFixedSize(boolean p0);
    
    HorizontalCarouselEpoxyModelBuilder id(CharSequence p0);
    
    HorizontalCarouselEpoxyModelBuilder id(CharSequence p0, long p1);
    
    HorizontalCarouselEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);
    
    HorizontalCarouselEpoxyModelBuilder id(Number... p0);
    
    HorizontalCarouselEpoxyModelBuilder id(long p0);
    
    HorizontalCarouselEpoxyModelBuilder id(long p0, long p1);
    
    HorizontalCarouselEpoxyModelBuilder initialPrefetchItemCount(int p0);
    
    /**
     * Takes the child models shown inside the carousel; the wildcard type lets any mix of Epoxy
     * model subclasses be passed together.
     */
    HorizontalCarouselEpoxyModelBuilder models(List<? extends EpoxyModel<?>> p0);
    
    /**
     * The parameter is a float, so a fractional count such as 2.5 is accepted.
     */
    HorizontalCarouselEpoxyModelBuilder numViewsToShowOnScreen(float p0);
    
    HorizontalCarouselEpoxyModelBuilder onBind(OnModelBoundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> p0);
    
    HorizontalCarouselEpoxyModelBuilder onMoveEventInterceptListener(OnMoveEventInterceptListener p0);
    
    HorizontalCarouselEpoxyModelBuilder onUnbind(OnModelUnboundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> p0);
    
    HorizontalCarouselEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> p0);
    
    HorizontalCarouselEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> p0);
    
    /**
     * Padding can be given three ways: as a Carousel.Padding value, as a single dp amount, or as a
     * dimension resource id.
     */
    HorizontalCarouselEpoxyModelBuilder padding(Carousel.Padding p0);
    
    HorizontalCarouselEpoxyModelBuilder paddingDp(int p0);
    
    HorizontalCarouselEpoxyModelBuilder paddingRes(int p0);
    
    HorizontalCarouselEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
