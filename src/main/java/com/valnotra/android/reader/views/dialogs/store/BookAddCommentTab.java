/*
 * Comment-entry tab that holds the text field for a new comment on a library book. setBookItem
 * stores the caller's listener and book and clears the field, getCommentText returns what was
 * typed, and the cancel button hides the whole tab.
 */
package com.valnotra.android.reader.views.dialogs.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.interfaces.BookDetailsUpdateBookResponsesListener;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.views.GothamFontEdittext;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.ui_book_add_comment_tab)
public class BookAddCommentTab extends LinearLayout {
    public static final String TAG = BookAddCommentTab.class.getSimpleName();

    @Bean
    ValnotraRestClient restClient;

    @Pref
    ValnotraPrefs_ prefs;

    @ViewById(R.id.book_comment_text)
    GothamFontEdittext commentEditText;

    private LibraryBookEntity bookItem;
    private BookDetailsUpdateBookResponsesListener listener;

    public BookAddCommentTab(Context context) {
        super(context);
    }

    public BookAddCommentTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookAddCommentTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * GONE removes the tab from layout; the typed text is kept until setBookItem clears it.
     */
    @Click(R.id.cancel_button)
    public void cancelComment() {
        this.setVisibility(View.GONE);
    }

    /**
     * Call after inflation, since it writes to the injected field. The text is cleared on every
     * call, so reopening the tab for any book starts empty.
     */
    public void setBookItem(BookDetailsUpdateBookResponsesListener listener, LibraryBookEntity bookItem) {
        this.listener = listener;
        this.bookItem = bookItem;
        commentEditText.setText("");
    }

    /**
     * Returns the raw text, possibly empty; no trimming or length check happens here.
     */
    public String getCommentText() {
        return commentEditText.getText().toString();
    }
}
