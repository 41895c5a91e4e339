/*
 * A LinearLayout that inflates a layout holding an icon and a label, reads a checked drawable, an
 * unchecked drawable and a label text from its XML attributes, and swaps the icon and label color
 * in setState. The constructor ends by calling setState(false), so a new view starts with the
 * unchecked look. setName replaces the label text without touching the checked look.
 */
package o;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class hasPendingModelBuild extends LinearLayout {
    private boolean checked;
    private final Drawable checkedIcon;
    private final ImageView icon;
    private final TextView label;
    private final CharSequence text;
    private final Drawable uncheckedIcon;

    public hasPendingModelBuild(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        // Inflating with this view as the root attaches the icon and label as children, so the
        // findViewById calls below must run after this line.
        LayoutInflater.from(context).inflate(com.valnotra.android.reader.R.layout.view_appearance_button, this);
        View iconView = findViewById(com.radaee.R.id.icon_image_view);
        Intrinsics.checkNotNullExpressionValue(iconView, "");
        this.icon = (ImageView) iconView;
        View textView = findViewById(com.radaee.R.id.text_text_view);
        Intrinsics.checkNotNullExpressionValue(textView, "");
        this.label = (TextView) textView;
        // Passing 0 for both the default style attribute and the default style resource means only
        // the XML attributes and the theme supply values.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, com.valnotra.android.reader.R.styleable.AppearanceButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "");
        // The finally block recycles the TypedArray even if reading a value throws, and it runs
        // before any of the read values are used.
        try {
            // Either drawable is null when its attribute is absent; setImageDrawable(null) then
            // leaves the icon empty in that state.
            this.uncheckedIcon = attributes.getDrawable(com.valnotra.android.reader.R.styleable.AppearanceButton_uncheckedIcon);
            this.checkedIcon = attributes.getDrawable(com.valnotra.android.reader.R.styleable.AppearanceButton_checkedIcon);
            this.text = attributes.getText(com.valnotra.android.reader.R.styleable.AppearanceButton_android_text);
        } finally {
            attributes.recycle();
        }
        // The text is null when the XML sets none, which leaves the label blank until setName is
        // called.
        this.label.setText(this.text);
        setState(false);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter((Object) name, "");
        this.label.setText(name);
    }

    public final void setState(boolean z) {
        this.checked = z;
        // The checked branch returns early, so exactly one drawable and one color resource is
        // applied per call.
        if (z) {
            this.icon.setImageDrawable(this.checkedIcon);
            TextView labelView = this.label;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            Intrinsics.checkNotNullParameter(context, "");
            labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.valnotra.android.reader.R.color.settingsAppearanceNameTextChecked));
            return;
        }
        this.icon.setImageDrawable(this.uncheckedIcon);
        TextView labelView = this.label;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.valnotra.android.reader.R.color.settingsAppearanceNameText));
    }
}
