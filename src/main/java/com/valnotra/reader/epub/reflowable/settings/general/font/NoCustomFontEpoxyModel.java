/*
 * Shows a single message row when the list has no custom fonts. The row uses its own layout, and
 * bind sets the message from a string resource id together with a fixed text colour. The Holder
 * finds the text view through a delegate created from the view id. Epoxy calls bind on an attached
 * holder, so this delegate is read only after the holder has a view.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.epub.reflowable.R;

import com.valnotra.common.ui.views.AppTextView;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;

public abstract class NoCustomFontEpoxyModel extends EpoxyModelWithHolder<NoCustomFontEpoxyModel.Holder> {

    /**
     * -1 is not a valid resource id, so callers must set a real string id before bind. Otherwise
     * getString throws Resources.NotFoundException.
     */
    private int messageResId = -1;

    public final int getMessageResId() {
        return messageResId;
    }

    public final void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_epub_reflowable_settings_custom_font_empty;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        AppTextView messageTextView = holder.getMessageTextView();
        // The Context comes from the text view itself, so the string and colour resolve against
        // the view's own theme and configuration.
        messageTextView.setText(messageTextView.getContext().getString(messageResId));
        messageTextView.setTextColor(ContextCompat.getColor(messageTextView.getContext(), R.color.text2));
    }

    public static final class Holder extends KotlinEpoxyHolder {
        // Property metadata for the view delegate below.
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class,
                "messageTextView", "getMessageTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        private final ReadOnlyProperty messageTextView$delegate = bind(R.id.message_text_view);

        public final AppTextView getMessageTextView() {
            // The delegate's result is cast to AppTextView, which must match the view type at
            // message_text_view in the layout.
            return (AppTextView) messageTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
