/*
 * Chainable setup for a welcome-label model. Each call returns the builder, so identity, layout,
 * span size, lifecycle listeners and the greeting name can be set in one expression.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WelcomeLabelEpoxyModelBuilder {
    /**
     * Ids can be given as numbers, as a key, or as keys mixed with numbers.
     */
    WelcomeLabelEpoxyModelBuilder id(long id);

    WelcomeLabelEpoxyModelBuilder id(long id1, long id2);

    WelcomeLabelEpoxyModelBuilder id(CharSequence key);

    WelcomeLabelEpoxyModelBuilder id(CharSequence key, long id);

    WelcomeLabelEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    WelcomeLabelEpoxyModelBuilder id(Number... ids);

    WelcomeLabelEpoxyModelBuilder layout(int layoutRes);

    /**
     * Takes precedence over getSpanSize, which otherwise returns spanCount.
     */
    WelcomeLabelEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The bind, unbind and visibility listeners receive the concrete model type together with its
     * Holder.
     */
    WelcomeLabelEpoxyModelBuilder onBind(OnModelBoundListener<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> listener);

    WelcomeLabelEpoxyModelBuilder onUnbind(OnModelUnboundListener<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> listener);

    WelcomeLabelEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> listener);

    WelcomeLabelEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WelcomeLabelEpoxyModel_, WelcomeLabelEpoxyModel.Holder> listener);

    WelcomeLabelEpoxyModelBuilder spanCount(int spanCount);

    /**
     * A null or blank name gives the plain welcome title.
     */
    WelcomeLabelEpoxyModelBuilder name(String name);
}
