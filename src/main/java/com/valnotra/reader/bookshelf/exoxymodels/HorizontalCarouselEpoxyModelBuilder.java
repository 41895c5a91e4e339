/*
 * Chainable setter interface for a carousel item model: every method returns the builder so calls
 * can be strung together, and the listener types name HorizontalCarouselEpoxy as the view. Several
 * names match setters on HorizontalCarouselEpoxy itself: backgroundColor, einkConfiguration,
 * onMoveEventInterceptListener and epoxyController.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import java.util.List;

import o.CarouselBase;
import o.EinkConfig;
import o.ItemModel;
import o.ModelController;
import o.MoveEventInterceptListener;
import o.OnBindListener;
import o.OnUnbindListener;
import o.OnVisibilityChangedListener;
import o.OnVisibilityStateChangedListener;

public interface HorizontalCarouselEpoxyModelBuilder {
    HorizontalCarouselEpoxyModelBuilder backgroundColor(int color);

    HorizontalCarouselEpoxyModelBuilder einkConfiguration(EinkConfig einkConfig);

    /**
     * HorizontalCarouselEpoxy.setModels discards its list, so on that view the items come from
     * this controller, not from models.
     */
    HorizontalCarouselEpoxyModelBuilder epoxyController(ModelController modelController);

    HorizontalCarouselEpoxyModelBuilder hasFixedSize(boolean hasFixedSize);

    /**
     * The six id overloads are alternative ways to give the model its identity: a long, two longs,
     * a key, a key with a long, several keys, or any numbers.
     */
    HorizontalCarouselEpoxyModelBuilder id(long id);

    HorizontalCarouselEpoxyModelBuilder id(long id1, long id2);

    HorizontalCarouselEpoxyModelBuilder id(CharSequence key);

    HorizontalCarouselEpoxyModelBuilder id(CharSequence key, long id);

    HorizontalCarouselEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HorizontalCarouselEpoxyModelBuilder id(Number... ids);

    HorizontalCarouselEpoxyModelBuilder initialPrefetchItemCount(int count);

    HorizontalCarouselEpoxyModelBuilder models(List<? extends ItemModel<?>> list);

    /**
     * Takes a float, so a fractional count such as 2.5 fits the signature.
     */
    HorizontalCarouselEpoxyModelBuilder numViewsToShowOnScreen(float numViews);

    HorizontalCarouselEpoxyModelBuilder onBind(OnBindListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onBindListener);

    HorizontalCarouselEpoxyModelBuilder onMoveEventInterceptListener(MoveEventInterceptListener moveEventInterceptListener);

    HorizontalCarouselEpoxyModelBuilder onUnbind(OnUnbindListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onUnbindListener);

    HorizontalCarouselEpoxyModelBuilder onVisibilityChanged(OnVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onVisibilityChangedListener);

    HorizontalCarouselEpoxyModelBuilder onVisibilityStateChanged(OnVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onVisibilityStateChangedListener);

    /**
     * There are three ways to set padding: a Padding value, a size in dp, or a dimension resource.
     */
    HorizontalCarouselEpoxyModelBuilder padding(CarouselBase.Padding padding);

    HorizontalCarouselEpoxyModelBuilder paddingDp(int paddingDp);

    HorizontalCarouselEpoxyModelBuilder paddingRes(int paddingRes);

    HorizontalCarouselEpoxyModelBuilder spanSizeOverride(ItemModel.SpanSizeOverride spanSizeOverride);
}
