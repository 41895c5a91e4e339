package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A button-like row of icon and label; setState swaps both icon and label colour together.
 */
public final class hasPendingModelBuild extends LinearLayout {
    private boolean checked;
    private final Drawable checkedIcon;
    private final ImageView icon;
    private final getTargetPosition label;
    private final CharSequence text;
    private final Drawable uncheckedIcon;

    public hasPendingModelBuild(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        accessgetBookshelfViewModel.checkNotNullParameter(context, "");
        // Inflating with this view as root attaches the layout, so the following findViewById
        // calls find its children.
        LayoutInflater.from(context).inflate(com.valnotra.android.reader.R.layout.view_appearance_button, this);
        View iconView = findViewById(com.radaee.R.id.icon_image_view);
        accessgetBookshelfViewModel.checkNotNullExpressionValue(iconView, "");
        this.icon = (ImageView) iconView;
        View textView = findViewById(com.radaee.R.id.text_text_view);
        accessgetBookshelfViewModel.checkNotNullExpressionValue(textView, "");
        this.label = (getTargetPosition) textView;
        // Reads the styled attributes from the theme with no default style attribute or resource
        // (both 0).
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, MulticastConsumer.getDefaultImpl.e1, 0, 0);
        accessgetBookshelfViewModel.checkNotNullExpressionValue(attributes, "");
        // The finally block recycles the TypedArray even if a getter throws; it must not be read
        // after recycle.
        try {
            this.uncheckedIcon = attributes.getDrawable(MulticastConsumer.getDefaultImpl.asBinder);
            this.checkedIcon = attributes.getDrawable(MulticastConsumer.getDefaultImpl.asInterface);
            this.text = attributes.getText(MulticastConsumer.getDefaultImpl.onTransact);
        } finally {
            attributes.recycle();
        }
        // The label starts with the styled text; setName can replace it later.
        this.label.setText(this.text);
        // A new view always begins unchecked, with the unchecked icon and colour.
        setState(false);
    }

    public final void setName(String name) {
        accessgetBookshelfViewModel.checkNotNullParameter((Object) name, "");
        this.label.setText(name);
    }

    /**
     * Both branches set icon and text colour, so no state from an earlier call remains.
     */
    public final void setState(boolean z) {
        this.checked = z;
        if (z) {
            this.icon.setImageDrawable(this.checkedIcon);
            getTargetPosition labelView = this.label;
            Context context = getContext();
            accessgetBookshelfViewModel.checkNotNullExpressionValue(context, "");
            accessgetBookshelfViewModel.checkNotNullParameter(context, "");
            labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.valnotra.android.reader.R.color.settingsAppearanceNameTextChecked));
            return;
        }
        this.icon.setImageDrawable(this.uncheckedIcon);
        getTargetPosition labelView = this.label;
        Context context = getContext();
        accessgetBookshelfViewModel.checkNotNullExpressionValue(context, "");
        accessgetBookshelfViewModel.checkNotNullParameter(context, "");
        labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.valnotra.android.reader.R.color.settingsAppearanceNameText));
    }
}
