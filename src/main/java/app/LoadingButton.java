/*
 * Compound button that inflates its own layout and switches between an idle look (icon and default
 * text) and a busy look (spinner and loading text). The constructor caches the child views and
 * reads the texts, icon and minimum width from the LoadingButton attributes. setLoading toggles
 * the two looks, and setProgress turns the spinner into a determinate bar. setEnabled passes the
 * enabled state on to the inner layout and the label.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingButton extends LinearLayout {
    private final LinearLayout parentLayout;
    private final ImageView iconImageView;
    public final FrameLayout progressLayout;
    private final CircularProgressIndicator progressIndicator;
    private final TextView textTextView;
    private final CharSequence defaultText;
    private final CharSequence loadingText;
    private final Drawable iconDrawable;

    public LoadingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        // Inflating with this as the root attaches the layout's views directly to the button,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_loading_button, (ViewGroup) this);
        View findViewById = findViewById(R.id.parent_layout);
        // Each lookup fails fast with an exception if the layout lacks the expected view id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.parentLayout = (LinearLayout) findViewById;
        View findViewById2 = findViewById(R.id.icon_image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "");
        this.iconImageView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.progress_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "");
        this.progressLayout = (FrameLayout) findViewById3;
        View findViewById4 = findViewById(R.id.progress_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "");
        this.progressIndicator = (CircularProgressIndicator) findViewById4;
        View findViewById5 = findViewById(R.id.text_text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "");
        this.textTextView = (TextView) findViewById5;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LoadingButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "");
        try {
            CharSequence text = obtainStyledAttributes.getText(R.styleable.LoadingButton_defaultText);
            // Both texts are required, so a missing defaultText or loadingText attribute makes the
            // null check throw; the icon read below may be null.
            Intrinsics.checkNotNullExpressionValue(text, "");
            this.defaultText = text;
            CharSequence text2 = obtainStyledAttributes.getText(R.styleable.LoadingButton_loadingText);
            Intrinsics.checkNotNullExpressionValue(text2, "");
            this.loadingText = text2;
            this.iconDrawable = obtainStyledAttributes.getDrawable(R.styleable.LoadingButton_icon);
            // The -1 default marks an absent attribute, and only a positive width is applied,
            // truncated to whole pixels; for example, 120.6 becomes 120.
            float dimension = obtainStyledAttributes.getDimension(R.styleable.LoadingButton_android_minWidth, -1.0f);
            if (dimension > 0.0f) {
                this.parentLayout.setMinimumWidth((int) dimension);
            }
        } finally {
            // Recycling in finally releases the TypedArray even when a required attribute is
            // missing and the constructor throws.
            obtainStyledAttributes.recycle();
        }
        this.iconImageView.setImageDrawable(this.iconDrawable);
        this.textTextView.setText(this.defaultText);
        setGravity(Gravity.CENTER);
    }

    public final void setLoading(boolean z) {
        // The busy state hides the icon and shows the spinner frame, animating indeterminately
        // until setProgress is called. The idle state reverses all three changes and restores the
        // default text.
        if (z) {
            View view = (View) this.iconImageView;
            Intrinsics.checkNotNullParameter(view, "");
            view.setVisibility(View.GONE);
            View view2 = (View) this.progressLayout;
            Intrinsics.checkNotNullParameter(view2, "");
            view2.setVisibility(View.VISIBLE);
            this.textTextView.setText(this.loadingText);
            this.progressIndicator.setIndeterminate(true);
            return;
        }
        View view3 = (View) this.iconImageView;
        Intrinsics.checkNotNullParameter(view3, "");
        view3.setVisibility(View.VISIBLE);
        View view4 = (View) this.progressLayout;
        Intrinsics.checkNotNullParameter(view4, "");
        view4.setVisibility(View.GONE);
        this.textTextView.setText(this.defaultText);
        this.progressIndicator.setIndeterminate(false);
    }

    public final void setIconVisibility(boolean z) {
        View view = (View) this.iconImageView;
        Intrinsics.checkNotNullParameter(view, "");
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns whatever the label currently shows: the loading text while busy, or any text set
     * through setText.
     */
    public final String getText() {
        return this.textTextView.getText().toString();
    }

    public final void setText(String str) {
        this.textTextView.setText((CharSequence) str);
    }

    @Override
    public final void setEnabled(boolean z) {
        super.setEnabled(z);
        this.parentLayout.setEnabled(z);
        this.textTextView.setEnabled(z);
    }

    /**
     * Indeterminate mode is switched off first so the value is shown, and setProgressCompat
     * animates to it; a later setLoading(true) turns indeterminate mode back on.
     */
    public final void setProgress(int i) {
        if (this.progressIndicator.isIndeterminate()) {
            this.progressIndicator.setIndeterminate(false);
        }
        this.progressIndicator.setProgressCompat(i, true);
    }
}
