/*
 * Shows a spinner that is always indeterminate and tinted with the theme's primary color; each of
 * the three constructors hands its arguments to ProgressBar, then applies the same two steps.
 */
package app;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PrimaryColorProgressBar extends ProgressBar {
    public PrimaryColorProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
        // The tint comes from ThemeColors.resolveColor given the colorPrimary attribute, the
        // context and a color resource; SRC_IN keeps the drawable's shape but paints it in that
        // color.
        getIndeterminateDrawable().setColorFilter(ThemeColors.resolveColor(com.radaee.R.attr.colorPrimary, getContext(), zendesk.support.R.color.zui_color_primary), PorterDuff.Mode.SRC_IN);
    }

    public PrimaryColorProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIndeterminate(true);
        getIndeterminateDrawable().setColorFilter(ThemeColors.resolveColor(com.radaee.R.attr.colorPrimary, getContext(), zendesk.support.R.color.zui_color_primary), PorterDuff.Mode.SRC_IN);
    }

    public PrimaryColorProgressBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setIndeterminate(true);
        getIndeterminateDrawable().setColorFilter(ThemeColors.resolveColor(com.radaee.R.attr.colorPrimary, getContext(), zendesk.support.R.color.zui_color_primary), PorterDuff.Mode.SRC_IN);
    }
}
