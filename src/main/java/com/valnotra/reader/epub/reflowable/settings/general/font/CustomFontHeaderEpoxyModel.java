/*
 * Epoxy model for the header above a group of fonts. It shows a title from a string resource and,
 * when an add listener is set, an add-font view that calls that listener. bind sets the title text
 * and the add view's visibility and click handler on every call. The holder resolves its views
 * through delegates from KotlinEpoxyHolder, keyed by view id.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;

public abstract class CustomFontHeaderEpoxyModel extends EpoxyModelWithHolder<CustomFontHeaderEpoxyModel.StickyHolder> {
    private OnAddFontClickListener onAddFontClickListener;
    /**
     * -1 means unset. bind passes this value to getString, which throws
     * Resources.NotFoundException for it, so titleResId must be set before the header binds.
     */
    private int titleResId = -1;

    public final OnAddFontClickListener getOnAddFontClickListener() {
        return this.onAddFontClickListener;
    }

    public final void setOnAddFontClickListener(OnAddFontClickListener onAddFontClickListener) {
        this.onAddFontClickListener = onAddFontClickListener;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_epub_reflowable_settings_system_font_header;
    }

    @Override
    public void bind(StickyHolder stickyHolder) {
        Intrinsics.checkNotNullParameter(stickyHolder, "");
        TextView titleView = stickyHolder.getTitleView();
        titleView.setText((CharSequence) titleView.getContext().getString(this.titleResId));
        final View addFontTextView = stickyHolder.getAddFontTextView();
        // A header without an add listener hides the "add font" view. With one, the view is
        // shown, so recycled headers never keep stale visibility.
        if (this.onAddFontClickListener != null) {
            Intrinsics.checkNotNullParameter(addFontTextView, "");
            addFontTextView.setVisibility(View.VISIBLE);
            // The listener is read again at click time, and checkNotNull throws if it has been
            // cleared since bind.
            final CustomFontHeaderEpoxyModel customFontHeaderEpoxyModel = this;
            addFontTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    OnAddFontClickListener listener = customFontHeaderEpoxyModel.getOnAddFontClickListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onAddFontClicked();
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(addFontTextView, "");
        addFontTextView.setVisibility(View.GONE);
    }

    public static final class StickyHolder extends KotlinEpoxyHolder {
        /**
         * Property references for the two delegated views, titleView then addFontTextView, indexed
         * by the getters below.
         */
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(StickyHolder.class, "titleView", "getTitleView()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(StickyHolder.class, "addFontTextView", "getAddFontTextView()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty addFontTextView$delegate = bind(R.id.add_font_text_view);
        private final ReadOnlyProperty titleView$delegate = bind(R.id.title_text_view);

        public final TextView getTitleView() {
            return (TextView) this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getAddFontTextView() {
            return (TextView) this.addFontTextView$delegate.getValue(this, $$delegatedProperties[1]);
        }
    }
}
