/*
 * An AppCompat EditText that reads a view style and a line style from XML attributes to choose its
 * background drawable, and adapts its colours when the session settings ask for high contrast. The
 * session provider is resolved from the dependency container when the instance is built, before
 * the constructor body picks the background. With high contrast on, single-colour setters swap in
 * the highContrast colour resource. The two-colour setters pick white or black, whichever
 * contrasts more with the given background, and setBackgroundFilter tints the background. With
 * high contrast off, colours pass through unchanged.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class StyledEditText extends AppCompatEditText implements ContainerComponent {
    /**
     * Looked up once from the root scope of the current container. The settings are re-read on
     * every colour call, so a change to highContrast takes effect on the next call.
     */
    private final SessionProvider sessionProvider = (SessionProvider) getKoin().scopes.root.resolve(TypeRefs.of(SessionProvider.class), null, null);
    private ViewStyle viewStyle;
    private LineStyle lineStyle;

    public final void setBackgroundFilter(int mainColor) {
        // The background is tinted through SRC_ATOP only under high contrast; otherwise it keeps
        // whatever filter it already had.
        if (this.sessionProvider.getSettings().highContrast) {
            getBackground().setColorFilter(new PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public final void setTextColor(int mainColor, int backgroundColor) {
        super.setTextColor(pickContrastColor(mainColor, backgroundColor));
    }

    public StyledEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AppEditText, 0, 0);
        try {
            ViewStyle[] values = ViewStyle.values();
            // Attribute values index each enum's declared order and default to the first constant
            // when unset; a value past the last constant throws ArrayIndexOutOfBoundsException.
            this.viewStyle = values[obtainStyledAttributes.getInt(R.styleable.AppEditText_viewStyle, 0)];
            LineStyle[] values2 = LineStyle.values();
            this.lineStyle = values2[obtainStyledAttributes.getInt(R.styleable.AppEditText_lineStyle, 0)];
        } finally {
            // Recycled in finally, so the TypedArray is released even if an index lookup throws.
            obtainStyledAttributes.recycle();
        }
        // High contrast ignores viewStyle and chooses only by line style. Otherwise LIGHT picks
        // the light selectors and any other viewStyle picks the dark ones, with SINGLE versus
        // multiline choosing within each pair.
        setBackgroundResource(this.sessionProvider.getSettings().highContrast ? this.lineStyle == LineStyle.SINGLE ? R.drawable.edit_text_contrast : R.drawable.edit_text_multiline_contrast : this.viewStyle == ViewStyle.LIGHT ? this.lineStyle == LineStyle.SINGLE ? R.drawable.selector_edit_text_light : R.drawable.selector_edit_text_multiline_light : this.lineStyle == LineStyle.SINGLE ? R.drawable.selector_edit_text_dark : R.drawable.selector_edit_text_multiline_dark);
    }

    @Override // android.widget.TextView
    public final void setTextColor(int mainColor) {
        if (this.sessionProvider.getSettings().highContrast) {
            Context context = getContext();
            int i = R.color.highContrast;
            mainColor = ContextCompat.getColor(context, i);
        }
        super.setTextColor(mainColor);
    }

    public final void setHintColor(int mainColor, int backgroundColor) {
        super.setHintTextColor(pickContrastColor(mainColor, backgroundColor));
    }

    public final void setHintColor(int mainColor) {
        if (this.sessionProvider.getSettings().highContrast) {
            Context context = getContext();
            int i = R.color.highContrast;
            mainColor = ContextCompat.getColor(context, i);
        }
        super.setHintTextColor(mainColor);
    }

    private final int pickContrastColor(int mainColor, int backgroundColor) {
        if (this.sessionProvider.getSettings().highContrast) {
            // -1 is opaque white and -16777216 opaque black. On a dark background, white gives the
            // higher contrast ratio and wins; because the comparison is strict, a tie picks black.
            mainColor = ColorUtils.calculateContrast(-1, backgroundColor) > ColorUtils.calculateContrast(-16777216, backgroundColor) ? -1 : -16777216;
        }
        return mainColor;
    }

    @Override // app.ContainerComponent
    public final Container getKoin() {
        // Supplies the container used by the sessionProvider initialiser, taken from whatever
        // ContainerContexts currently holds.
        return ContainerContexts.current().get();
    }
}
