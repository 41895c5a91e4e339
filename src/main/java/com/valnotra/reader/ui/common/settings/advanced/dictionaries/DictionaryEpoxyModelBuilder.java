package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import kotlin.Unit;

import o.ListItemModel;
import o.ModelBoundListener;
import o.ModelUnboundListener;
import o.ModelVisibilityChangedListener;
import o.ModelVisibilityStateChangedListener;
import o.Producer;

/**
 * A fluent builder for dictionary rows. Every setter returns the builder, so calls can be chained
 * as the list controller does.
 */
public interface DictionaryEpoxyModelBuilder
{
    /**
     * These id overloads give the row its identity in the list. The controller passes the
     * dictionary's package id.
     */
    public abstract DictionaryEpoxyModelBuilder id(final long p0);

    public abstract DictionaryEpoxyModelBuilder id(final long p0, final long p1);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0, final long p1);

    public abstract DictionaryEpoxyModelBuilder id(final CharSequence p0, final CharSequence... p1);

    public abstract DictionaryEpoxyModelBuilder id(final Number... p0);

    public abstract DictionaryEpoxyModelBuilder layout(final int p0);

    /**
     * The listener runs on every tap of the row and is required before the row is clicked.
     */
    public abstract DictionaryEpoxyModelBuilder listener(final Producer<Unit> p0);

    public abstract DictionaryEpoxyModelBuilder onBind(final ModelBoundListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onUnbind(final ModelUnboundListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onVisibilityChanged(final ModelVisibilityChangedListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    public abstract DictionaryEpoxyModelBuilder onVisibilityStateChanged(final ModelVisibilityStateChangedListener<DictionaryEpoxyModel_, DictionaryEpoxyModel.Holder> p0);

    /**
     * These two values control the row's highlight and its title text.
     */
    public abstract DictionaryEpoxyModelBuilder selected(final boolean p0);

    public abstract DictionaryEpoxyModelBuilder spanSizeOverride(final ListItemModel.SpanSizeOverrideCallback p0);

    /**
     * This must be a valid string resource id, because the row sets its text from it.
     */
    public abstract DictionaryEpoxyModelBuilder titleResId(final int p0);
}
