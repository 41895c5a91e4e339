/*
 * A horizontal row view that inflates a typing-indicator layout into itself, looks up its child
 * views once inflation finishes, and keeps the indicator drawable animating in a loop. bind takes
 * a Model and pushes its text, supplementary-label visibility, avatar and cell properties onto
 * those views.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class ManualTurnManager extends LinearLayout implements Bindable {
    private ImageView typingIndicatorImage;
    private MessageAvatarView avatar;
    private TextView labelView;
    private View statusView;
    private View labelSupplementaryView;
    // restarts the typing indicator animation whenever it ends
    private final Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(final Drawable drawable) {
            ManualTurnManager.this.post(new Runnable() {
                @Override
                public void run() {
                    ((Animatable) drawable).start();
                }
            });
        }
    };

    public ManualTurnManager(final Context context) {
        super(context);
        // 0 is LinearLayout.HORIZONTAL. All three constructors repeat this setup.
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_typing_indicator_content, this);
    }

    public ManualTurnManager(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_typing_indicator_content, this);
    }

    public ManualTurnManager(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_typing_indicator_content, this);
    }

    @Override
    public final void bind(final Object obj) {
        // Only valid after onFinishInflate has filled the view fields. A non-Model argument throws
        // ClassCastException.
        Model model = (Model) obj;
        // A null text leaves the label showing whatever text it already had.
        if (model.text != null) {
            this.labelView.setText(model.text);
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden supplementary label takes no space in
        // the row.
        this.labelSupplementaryView.setVisibility(model.visible ? 0 : 8);
        model.workMode.render(model.label, this.avatar);
        model.carousel.apply(this, this.statusView, this.avatar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatar = (MessageAvatarView) findViewById(zendesk.support.R.id.zui_agent_message_avatar);
        this.statusView = findViewById(zendesk.support.R.id.zui_cell_status_view);
        this.labelView = (TextView) findViewById(zendesk.support.R.id.zui_cell_label_text_field);
        this.labelSupplementaryView = findViewById(zendesk.support.R.id.zui_cell_label_supplementary_label);
        this.typingIndicatorImage = (ImageView) findViewById(zendesk.support.R.id.zui_cell_typing_indicator_image);
        Drawable drawable = typingIndicatorImage.getDrawable();
        // The callback is registered before the first start, so the end of every run triggers the
        // next one. The drawable must be Animatable, or the cast below throws.
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, animationCallback);
        ((Animatable) drawable).start();
    }

    /**
     * An immutable bundle of what bind applies. bind dereferences carousel and workMode without a
     * null check.
     */
    static final class Model {
        final CellProps carousel;
        final String text;
        final boolean visible;
        final LabeledValue label;
        final BookshelfWorkMode workMode;

        Model(final CellProps cellProps, final String str, final boolean z, final LabeledValue labeledValue, final BookshelfWorkMode bookshelfWorkMode) {
            this.carousel = cellProps;
            this.text = str;
            this.visible = z;
            this.label = labeledValue;
            this.workMode = bookshelfWorkMode;
        }
    }
}
