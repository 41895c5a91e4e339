/*
 * Describes one row of the dictionary list for Epoxy: a title string resource, a selected flag and
 * a click callback, which bind pushes into the row's TextView. The Holder finds that TextView
 * lazily by id through a read-only delegate. Each bind recolours the title from the theme, using
 * the primary colour when the row is selected and the secondary text colour otherwise.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import com.valnotra.reader.ui.common.R;

import kotlin.Unit;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;

public abstract class DictionaryEpoxyModel extends EpoxyModelWithHolder<DictionaryEpoxyModel.Holder> {
    /**
     * Must be set before a row is clicked; the click handler reads it through getListener, which
     * throws if it was never set.
     */
    public Function0<Unit> listener;
    private int titleResId;
    private boolean selected;

    public final Function0<Unit> getListener() {
        final Function0<Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        // Throws Kotlin's uninitialized-property exception, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setListener(final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final void setTitleResId(final int titleResId) {
        this.titleResId = titleResId;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_settings_dictionary_item;
    }

    @Override
    public void bind(final Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        final TextView titleView;
        titleView = holder.getTitleView();
        // titleResId must name a string resource; the default 0 would make setText throw a
        // resource-not-found exception.
        titleView.setText(this.titleResId);
        int n;
        if (this.selected) {
            n = androidx.appcompat.R.attr.colorPrimary;
        }
        else {
            n = android.R.attr.textColorSecondary;
        }
        final Context context;
        context = titleView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        // Resolves the chosen attribute against the view's own theme, so the colour follows the
        // current theme; MaterialColors.getColor throws if that theme does not define the
        // attribute.
        titleView.setTextColor(MaterialColors.getColor(titleView, n));
        // A new click listener is set on every bind, replacing the one left by any earlier model
        // bound to this recycled view.
        titleView.setOnClickListener(view -> this.getListener().invoke());
    }

    public static final class Holder extends KotlinEpoxyHolder
    {
        static final /* synthetic */ KProperty<?>[] $$delegatedProperties;
        private final ReadOnlyProperty titleViewDelegate;

        public Holder() {
            this.titleViewDelegate = this.bind(R.id.title_text_view);
        }

        public final TextView getTitleView() {
            // Index 0 of the property array is the titleView reference that the delegate receives
            // on every read.
            return (TextView)this.titleViewDelegate.getValue(this, Holder.$$delegatedProperties[0]);
        }

        static {
            $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Holder.class, "titleView", "getTitleView()Landroid/widget/TextView;", 0)) };
        }
    }
}
