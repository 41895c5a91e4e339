/*
 * Label for the selected response option: white text over a filled background tinted with the
 * color resolveColor returns when given colorPrimary and zui_color_primary. Each constructor
 * applies this style.
 */
package o;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class SelectedResponseOptionTextView extends AppCompatTextView {
    public SelectedResponseOptionTextView(final Context context) {
        super(context);
        initStyle();
    }

    public SelectedResponseOptionTextView(final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        initStyle();
    }

    public SelectedResponseOptionTextView(final Context context, @Nullable final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        this.setTextColor(ContextCompat.getColor(this.getContext(), zendesk.support.R.color.zui_color_white_100));
        this.setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), zendesk.support.R.drawable.zui_background_response_option_selected));
        final int color = OnBookClickListener.resolveColor(com.radaee.R.attr.colorPrimary, this.getContext(), zendesk.support.R.color.zui_color_primary);
        // mutate keeps the tint off the background resource shared with other views. SRC_ATOP
        // paints the color only where the background is already drawn, so the background keeps its
        // shape.
        this.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }
}
