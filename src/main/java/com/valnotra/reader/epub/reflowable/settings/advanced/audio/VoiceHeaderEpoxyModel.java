/*
 * An Epoxy list model for a header row. Each bind writes a title, background color, text color and
 * click callback onto a single TextView looked up in the model's default layout. The title and
 * listener must be set before the row is bound or clicked, because their getters throw when the
 * field is still null. The two colors start at -1, which as an Android color int is 0xFFFFFFFF
 * (opaque white).
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class VoiceHeaderEpoxyModel extends EpoxyModelWithHolder<VoiceHeaderEpoxyModel.StickyHolder> {
    /**
     * Null until set; getListener fails on a null value instead of returning it.
     */
    public Function0<Unit> listener;
    public String title;
    private int backgroundColor = -1;
    private int textColor = -1;

    /**
     * Kotlin-style late-initialized getter: a missing value raises an uninitialized-property
     * exception, so the trailing return is never reached.
     */
    public final Function0<Unit> getListener() {
        Function0<Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
    }

    /**
     * Same pattern as getListener, so bind fails fast when no title was given.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "");
        this.title = title;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * View holder whose title view is resolved through a read-only delegate obtained from
     * bind(R.id.title_text_view).
     */
    public static final class StickyHolder extends KotlinEpoxyHolder {
        /**
         * Property reference passed to the delegate's getValue so it can identify the titleView
         * property.
         */
        static final /* synthetic */ KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(StickyHolder.class, "titleView", "getTitleView()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty titleView$delegate = bind(R.id.title_text_view);

        public final TextView getTitleView() {
            return (TextView) this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(StickyHolder stickyHolder) {
        Intrinsics.checkNotNullParameter(stickyHolder, "");
        TextView titleView = stickyHolder.getTitleView();
        titleView.setText((CharSequence) getTitle());
        titleView.setBackgroundColor(this.backgroundColor);
        titleView.setTextColor(this.textColor);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The listener is read at click time, so it must still be set then.
                VoiceHeaderEpoxyModel.this.getListener().invoke();
            }
        });
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        return R.layout.item_epub_reflowable_settings_audio_voice_header;
    }
}
