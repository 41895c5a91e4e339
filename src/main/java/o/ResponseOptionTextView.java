/*
 * Label for a response option that is not selected. Each constructor applies an outlined
 * background from resources, and the text and the outline stroke both take one color from
 * resolveColor.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zendesk.logger.Logger;

public class ResponseOptionTextView extends AppCompatTextView {
    public ResponseOptionTextView(final Context context) {
        super(context);
        initStyle();
    }

    public ResponseOptionTextView(final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        initStyle();
    }

    public ResponseOptionTextView(final Context context, @Nullable final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        this.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), zendesk.support.R.drawable.zui_background_response_option));
        // resolveColor is given the colorPrimary theme attribute and the zui_color_primary
        // resource; the value it returns colors both the text and the stroke.
        final int color = OnBookClickListener.resolveColor(com.radaee.R.attr.colorPrimary, this.getContext(), zendesk.support.R.color.zui_color_primary);
        this.setTextColor(color);
        // mutate gives this view its own drawable state, so setting the stroke does not change the
        // same background resource where other views use it.
        final Drawable drawable = this.getBackground().mutate();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setStroke((int)this.getResources().getDimension(zendesk.support.R.dimen.zui_cell_response_option_stroke_width), color);
        }
        else {
            // Other drawable types keep their own outline, and only a warning is logged.
            Logger.w("ResponseOptionView", "Unable to set stroke on background as background is not of type GradientDrawable");
        }
    }
}
