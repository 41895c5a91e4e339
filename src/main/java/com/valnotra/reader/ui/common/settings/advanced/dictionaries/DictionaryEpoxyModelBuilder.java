/*
 * Declares the chained setters that configure a dictionary row model before it joins a controller.
 * Each setter returns the builder so that calls can be strung together. The id overloads accept
 * longs, char sequences, numbers or a mix of these to form the model's identity. listener,
 * selected and titleResId match by name the fields that DictionaryEpoxyModel reads in bind.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.jvm.functions.Function0;

public interface DictionaryEpoxyModelBuilder
{
    public abstract DictionaryEpoxyModelBuilder id(final long p0);

    public abstract DictionaryEpoxyModelBuilder id(final long p0, final long p1);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0, final long p1);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0, final CharSequence... p1);

    public abstract DictionaryEpoxyModelBuilder id(final Number... p0);

    public abstract DictionaryEpoxyModelBuilder layout(final int p0);

    public abstract DictionaryEpoxyModelBuilder listener(final Function0<Unit> p0);

    /**
     * The bound, unbound and visibility callbacks receive the concrete DictionaryEpoxyModel_ type
     * together with its Holder.
     */
    public abstract DictionaryEpoxyModelBuilder onBind(final OnModelBoundListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onUnbind(final OnModelUnboundListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onVisibilityChanged(final OnModelVisibilityChangedListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onVisibilityStateChanged(final OnModelVisibilityStateChangedListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder selected(final boolean p0);

    public abstract DictionaryEpoxyModelBuilder spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Takes a string resource id; the model's bind passes its titleResId straight to setText.
     */
    public abstract DictionaryEpoxyModelBuilder titleResId(final int p0);
}
