/*
 * Epoxy list model for a header row in the audio voice settings, showing a title in a single
 * TextView with its own colors and a click callback. VoiceHeaderItemEpoxyHolder_ is configured
 * through its builder interface, which sets the title, listener and colors. Each bind copies those
 * values onto the holder's view. StickyHolder finds that view by the id title_text_view.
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

public abstract class VoiceHeaderItemEpoxyHolder extends EpoxyModelWithHolder<VoiceHeaderItemEpoxyHolder.StickyHolder> {
    /**
     * The listener is read only when the title is clicked, so it must be set by then or
     * getListener throws.
     */
    public Function0<Unit> listener;
    /**
     * The title is read during bind, so it must be set before the row is bound or getTitle throws.
     */
    public String title;
    /**
     * Both colors start at -1, which as an Android ARGB color int is opaque white, until they are
     * set.
     */
    private int backgroundColor = -1;
    private int textColor = -1;

    public final Function0<Unit> getListener() {
        Function0<Unit> function0 = this.listener;
        if (function0 != null) {
            return function0;
        }
        // This call throws for an unset property, so the return below is never reached.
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
        return R.layout.item_epub_reflowable_settings_audio_voice_header;
    }

    @Override
    public void bind(StickyHolder stickyHolder) {
        Intrinsics.checkNotNullParameter(stickyHolder, "");
        stickyHolder.getTitleView().setText(getTitle());
        // Colors are reapplied on every bind, so a recycled view never keeps another row's colors.
        stickyHolder.getTitleView().setBackgroundColor(this.backgroundColor);
        stickyHolder.getTitleView().setTextColor(this.textColor);
        // The lambda calls getListener at click time, not at bind time, so it invokes whichever
        // listener is set when the click happens.
        stickyHolder.getTitleView().setOnClickListener(view -> getListener().invoke());
    }

    public static final class StickyHolder extends KotlinEpoxyHolder {
        /**
         * Property metadata passed to the delegate's getValue; index 0 is the titleView entry.
         */
        static final KProperty<Object>[] $$delegatedProperties = {Reflection.property1((PropertyReference1) new PropertyReference1Impl(StickyHolder.class, "titleView", "getTitleView()Landroid/widget/TextView;"))};
        /**
         * Delegate tied to title_text_view in the bound row; getTitleView reads the view through
         * it.
         */
        private final ReadOnlyProperty titleView$delegate = bind(R.id.title_text_view);

        public final TextView getTitleView() {
            return (TextView) this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
