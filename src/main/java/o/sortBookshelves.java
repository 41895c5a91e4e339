/*
 * Horizontal LinearLayout cell that shows a label, an avatar and up to three suggested-article
 * rows. The two- and three-argument constructors inflate the content layout into this view.
 * onFinishInflate looks up the child views, and accept then binds a State onto them, so accept
 * depends on that lookup having run. bindSuggestion shows or hides each row and sends a click on a
 * shown row to that item's action.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import zendesk.support.R;

public class sortBookshelves extends LinearLayout implements r8lambdawOedMtiT9mWgwS8xONJAMyoA8 {
    private TextView headerText;
    private TextView labelText;
    private addBaseModels avatarView;
    private View firstSuggestion;
    private View secondSuggestion;
    private View statusView;
    private View supplementaryLabel;
    private View thirdSuggestion;

    /**
     * One suggested article: the title and snippet shown in a row, and the action run when that
     * row is clicked.
     */
    static final class SuggestionItem {
        String snippet;
        getBookshelvesContainers action;
        String title;
    }

    @Override // o.r8lambdawOedMtiT9mWgwS8xONJAMyoA8
    public final void accept(Object item) {
        // Throws ClassCastException if item is not a State.
        State state = (State) item;
        this.labelText.setText(state.title);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden supplementary label takes up no space.
        this.supplementaryLabel.setVisibility(state.visible ? 0 : 8);
        state.workMode.getDefaultImpl(state.loader, this.avatarView);
        state.carousel.asInterface(this, this.statusView, this.avatarView);
        // The singular header is used only for exactly one suggestion; zero, two or more get the
        // plural header.
        this.headerText.setText(state.suggestions.size() == 1 ? R.string.zui_cell_text_suggested_article_header : R.string.zui_cell_text_suggested_articles_header);
        // A row with no matching suggestion gets null and is hidden; suggestions after the third
        // are never shown.
        bindSuggestion(state.suggestions.size() > 0 ? state.suggestions.get(0) : null, this.firstSuggestion);
        bindSuggestion(state.suggestions.size() >= 2 ? state.suggestions.get(1) : null, this.secondSuggestion);
        bindSuggestion(state.suggestions.size() >= 3 ? state.suggestions.get(2) : null, this.thirdSuggestion);
        List<SuggestionItem> list = state.suggestions;
        List arrayList = new ArrayList(Arrays.asList(this.firstSuggestion, this.secondSuggestion, this.thirdSuggestion));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            // Only the row whose index equals size minus one gets the footer background, and every
            // other row gets the content background. With two suggestions, row 1 is the footer and
            // rows 0 and 2 are content. With zero suggestions, or more than three, no row gets the
            // footer.
            if (arrayList.indexOf(view) == list.size() - 1) {
                view.setBackgroundResource(R.drawable.zui_background_cell_options_footer);
            } else {
                view.setBackgroundResource(R.drawable.zui_background_cell_options_content);
            }
        }
    }

    /**
     * Data that accept binds: the label title, whether the supplementary label shows, the avatar
     * loader and work mode, the carousel, and the suggestion list, which must not be null because
     * its size is read.
     */
    public static final class State {
        currentBookshelfCarousel carousel;
        List<SuggestionItem> suggestions;
        r8lambdapRPqtJyedYu84kC97YeAV7LmyvU loader;
        String title;
        BookshelfWorkMode workMode;
        boolean visible;
    }

    /**
     * Unlike the other constructors, this one sets no orientation and inflates no layout.
     */
    public sortBookshelves(Context context) {
        super(context);
    }

    public sortBookshelves(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 0 is LinearLayout.HORIZONTAL; the inflated layout is attached with this view as its
        // root.
        setOrientation(0);
        inflate(getContext(), R.layout.zui_view_articles_response_content, this);
    }

    public sortBookshelves(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(0);
        inflate(getContext(), R.layout.zui_view_articles_response_content, this);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        // The ids are looked up among the children inflated into this view; accept writes to these
        // fields, so they must be found before it runs.
        super.onFinishInflate();
        this.avatarView = (addBaseModels) findViewById(R.id.zui_agent_message_avatar);
        this.headerText = (TextView) findViewById(R.id.zui_header_article_suggestions);
        this.firstSuggestion = findViewById(R.id.zui_first_article_suggestion);
        this.secondSuggestion = findViewById(R.id.zui_second_article_suggestion);
        this.thirdSuggestion = findViewById(R.id.zui_third_article_suggestion);
        this.labelText = (TextView) findViewById(R.id.zui_cell_label_text_field);
        this.supplementaryLabel = findViewById(R.id.zui_cell_label_supplementary_label);
        this.statusView = findViewById(R.id.zui_cell_status_view);
    }

    /**
     * A null item hides the row and returns before its title or snippet views are touched.
     * Otherwise the row is shown, its texts are filled, and the new listener replaces any earlier
     * one, because each accept call rebinds the same rows.
     */
    private void bindSuggestion(final SuggestionItem suggestionItem, View view) {
        view.setVisibility(suggestionItem != null ? 0 : 8);
        if (suggestionItem == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.zui_article_title);
        TextView textView2 = (TextView) view.findViewById(R.id.zui_article_snippet);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // The action is read from the captured item only when the row is clicked, not when
                // it is bound.
                getBookshelvesContainers action = suggestionItem.action;
                sortBookshelves.this.getContext();
                action.asInterface();
            }
        };
        textView.setText(suggestionItem.title);
        textView2.setText(suggestionItem.snippet);
        view.setOnClickListener(onClickListener);
    }
}
