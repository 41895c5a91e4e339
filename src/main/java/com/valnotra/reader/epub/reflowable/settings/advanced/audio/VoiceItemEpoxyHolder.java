/*
 * Epoxy list model for one selectable voice row in the audio settings, showing a title in one
 * TextView with its own colors and a click callback. VoiceItemEpoxyHolder_ is configured through
 * its builder interface. bind pushes the title, colors and click handler onto the holder's view,
 * which Holder finds by the id title_text_view. It uses its own voice-row layout.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class VoiceItemEpoxyHolder extends EpoxyModelWithHolder<VoiceItemEpoxyHolder.Holder> {
    /**
     * Read only inside the click handler, so it must be set before the row is tapped or
     * getListener throws.
     */
    public Function0<Unit> listener;
    /**
     * Read in bind, so it must be set before the row appears or getTitle throws.
     */
    public String title;
    /**
     * Both colors start at -1, which as an Android ARGB color int is opaque white, until a caller
     * sets them.
     */
    private int backgroundColor = -1;
    private int textColor = -1;

    public final Function0<Unit> getListener() {
        Function0<Unit> function0 = this.listener;
        if (function0 != null) {
            return function0;
        }
        // This call always throws, so the null return exists only to satisfy the return type.
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "");
        this.listener = function0;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        this.title = str;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int i) {
        this.backgroundColor = i;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int i) {
        this.textColor = i;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_epub_reflowable_settings_audio_voice;
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        holder.getTitleView().setText(getTitle());
        // Setting both colors on every bind keeps a recycled view from showing a previous row's
        // colors.
        holder.getTitleView().setBackgroundColor(this.backgroundColor);
        holder.getTitleView().setTextColor(this.textColor);
        // getListener is called at click time, so the listener set when the click happens is the
        // one that runs.
        holder.getTitleView().setOnClickListener(view -> getListener().invoke());
    }

    public static final class Holder extends KotlinEpoxyHolder {
        /**
         * Metadata for the titleView delegate; getTitleView passes entry 0 to getValue.
         */
        static final KProperty<Object>[] $$delegatedProperties = {Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "titleView", "getTitleView()Landroid/widget/TextView;"))};
        /**
         * Delegate bound to title_text_view in the row layout, read through getTitleView.
         */
        private final ReadOnlyProperty titleView$delegate = bind(R.id.title_text_view);

        public final TextView getTitleView() {
            return (TextView) this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
