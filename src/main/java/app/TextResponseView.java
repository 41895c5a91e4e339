/*
 * A horizontal row that shows a text response cell: message text, a label, an optional
 * supplementary label, an avatar and a status view. Each constructor inflates the same layout into
 * this view and makes it non-clickable. onFinishInflate looks up the child views and sets the text
 * colours. bind() then fills them from a State, so bind must not run before the children are
 * found.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextResponseView extends LinearLayout implements Bindable {
    private AvatarView avatar;
    private TextView labelText;
    private View labelSupplementaryView;
    private TextView messageText;
    private View statusView;

    /**
     * Holds everything bind() needs for one cell; the fields are set once in the constructor.
     */
    static final class State {
        final CellStatus carousel;
        final String subtitle;
        final String title;
        final BookshelfWorkMode status;
        final LabeledValue value;
        final boolean visible;

        public State(CellStatus carousel, String title, String subtitle, boolean visible, LabeledValue value, BookshelfWorkMode status) {
            this.carousel = carousel;
            this.title = title;
            this.subtitle = subtitle;
            this.visible = visible;
            this.value = value;
            this.status = status;
        }
    }

    @Override
    public final void bind(Object obj) {
        State state = (State) obj;
        // requestLayout after the new text lets the row measure again for text of a different
        // length.
        this.messageText.setText(state.title);
        this.messageText.requestLayout();
        this.labelText.setText(state.subtitle);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden supplementary label takes no space.
        this.labelSupplementaryView.setVisibility(state.visible ? 0 : 8);
        // The status renders the value into the avatar; the carousel then applies itself to the
        // row, the status view and the avatar, in that order.
        state.status.render(state.value, this.avatar);
        state.carousel.apply(this, this.statusView, this.avatar);
    }

    public TextResponseView(Context context) {
        super(context);
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_text_response_content, this);
        setClickable(false);
    }

    public TextResponseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_text_response_content, this);
        setClickable(false);
    }

    public TextResponseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(0);
        inflate(getContext(), zendesk.support.R.layout.zui_view_text_response_content, this);
        setClickable(false);
    }

    /**
     * The child views are looked up only here, so every field stays null until this has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatar = (AvatarView) findViewById(zendesk.support.R.id.zui_agent_message_avatar);
        this.messageText = (TextView) findViewById(zendesk.support.R.id.zui_agent_message_cell_text_field);
        this.statusView = findViewById(zendesk.support.R.id.zui_cell_status_view);
        this.labelText = (TextView) findViewById(zendesk.support.R.id.zui_cell_label_text_field);
        this.labelSupplementaryView = findViewById(zendesk.support.R.id.zui_cell_label_supplementary_label);
        this.labelText.setTextColor(ContextCompat.getColor(getContext(), zendesk.support.R.color.zui_text_color_dark_secondary));
        this.messageText.setTextColor(ContextCompat.getColor(getContext(), zendesk.support.R.color.zui_text_color_dark_primary));
    }
}
