/*
 * Review-entry tab holding a title, text and whole-number rating for a library book. setBookItem
 * prepares the fields, either empty or from the user's existing review. Tapping the rating row
 * opens a popup with its own rating bar, and only the popup's set button copies the chosen value
 * back. Callers read the result through getRating and getReviewText, and the cancel button hides
 * the tab.
 */
package com.valnotra.android.reader.views.dialogs.store;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.ui_book_add_review_tab)
public class BookAddReviewTab extends LinearLayout {
    public static final String TAG = BookAddReviewTab.class.getSimpleName();

    @Bean
    ValnotraRestClient restClient;
    @Pref
    ValnotraPrefs_ prefs;

    @ViewById(R.id.book_review_title)
    GothamFontEdittext reviewTitle;

    @ViewById(R.id.book_review_text)
    GothamFontEdittext reviewText;

    @ViewById(R.id.book_review_rating)
    ValnotraRatingBar reviewRating;

    private LibraryBookEntity bookItem;
    public BookAddReviewTab(Context context) {
        super(context);
    }

    public BookAddReviewTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookAddReviewTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * GONE removes the tab from layout; entered values stay until the next setBookItem.
     */
    @Click(R.id.cancel_button)
    public void cancelReview() {
        this.setVisibility(View.GONE);
    }

    @Click(R.id.book_review_set_rating_container)
    void showRateDialog() {
        showRatingPopup();
    }

    /**
     * The title is always cleared. Text and rating are taken from the existing review when one is
     * passed. With null, text and rating are cleared.
     */
    public void setBookItem(LibraryBookEntity bookItem, BookReviewEntity myReviewEntity) {
        this.bookItem = bookItem;
        reviewTitle.setText("");
        if (myReviewEntity != null) {
            reviewText.setText(myReviewEntity.getText());
            reviewRating.setRating(myReviewEntity.getRating());
        } else {
            reviewText.setText("");
            reviewRating.setRating(0);
        }
    }

    /**
     * A fresh dialog is built on each call and seeded with the current rating. Closing it any way
     * other than the set button leaves the tab's rating as it was. Example: tab rating 3, the user
     * picks 5 and presses back, and the tab still shows 3.
     */
    public void showRatingPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ValnotraUtils.getActivity(getContext()));
        LayoutInflater inflater = (LayoutInflater) ValnotraUtils.getActivity(getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.rating_dialog_layout, null);

        // Cast to the AndroidAnnotations-generated subclass, so the inflated layout must declare
        // that class for this id.
        ValnotraRatingBar_ dialogRating = (ValnotraRatingBar_)layout.findViewById(R.id.dialog_ratingBar);
        dialogRating.setIsIndicator(false);
        dialogRating.setRating(reviewRating.getRating());
        dialogBuilder.setView(layout);

        final AlertDialog alertDialog = dialogBuilder.create();

        // The listener is attached after show; the button is looked up in the inflated layout,
        // which is the dialog's content view.
        alertDialog.show();

        // custom ok button click listener for saving the rating

        View button = layout.findViewById(R.id.dialog_set_rating_button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses first, then copies the popup's value into the tab's bar.
                alertDialog.dismiss();
                reviewRating.setRating(dialogRating.getRating());
            }
        });


    }

    /**
     * Integer rating from the bar; 0 after setBookItem with no existing review.
     */
    public int getRating() {
        return reviewRating.getRating();
    }

    public String getReviewText() {
        return reviewText.getText().toString();
    }
}
