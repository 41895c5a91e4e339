/*
 * Five-star rating control that redraws its star images from an integer rating each time
 * invalidate runs. It starts as a read-only indicator. Press feedback is attached to the stars
 * only if isIndicator is already false when views are injected, and star clicks change the rating
 * only while it is false. Clicking star n sets the rating to exactly n, so a click can lower the
 * rating as well as raise it.
 */
package com.valnotra.android.reader.views.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ValnotraRatingBar extends LinearLayout {
    @ViewById(R.id.view_reader_book_rating_background_layout)
    LinearLayout mBackgroundLayout;

    @ViewById(R.id.view_reader_book_rating_star_1)
    ImageView imageStar1;

    @ViewById(R.id.view_reader_book_rating_star_2)
    ImageView imageStar2;

    @ViewById(R.id.view_reader_book_rating_star_3)
    ImageView imageStar3;

    @ViewById(R.id.view_reader_book_rating_star_4)
    ImageView imageStar4;

    @ViewById(R.id.view_reader_book_rating_star_5)
    ImageView imageStar5;

    private View.OnTouchListener mTouchListener;
    /**
     * Not clamped: a value of 0 or less shows five inactive stars, and 5 or more shows five active
     * ones.
     */
    private int rating = 0;

    private boolean isIndicator = true;

    public ValnotraRatingBar(Context context) {
        super(context);
    }

    public ValnotraRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValnotraRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Also works before views are injected, since invalidate skips any star that is still null.
     */
    public void setRating(int rating) {
        this.rating = rating;

        invalidate();
    }

    public int getRating() {
        return rating;
    }

    /**
     * Changing this after initView has run does not add or remove the touch listeners. It only
     * decides whether later clicks change the rating.
     */
    public void setIsIndicator(boolean isIndicator) {

        this.isIndicator = isIndicator;
    }

    public boolean isIndicator () {
        return isIndicator;
    }

    @AfterViews
    protected void initView() {
        // In indicator mode it returns before any listener is created, which leaves mTouchListener
        // null.
        if (isIndicator) {
            return;
        }

        // One listener is shared by all five stars, and it tints the whole background layout
        // rather than the pressed star.
        mTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // highlight the background while a star is pressed
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBackgroundLayout.setBackgroundColor(-9868951);
                }

                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 0 is a fully transparent color, so this clears the press tint on release or
                    // cancel.
                    mBackgroundLayout.setBackgroundColor(0);
                }

                // Returning false lets the click reach the @Click handlers below.
                return false;
            }
        };

        imageStar1.setOnTouchListener(mTouchListener);
        imageStar2.setOnTouchListener(mTouchListener);
        imageStar3.setOnTouchListener(mTouchListener);
        imageStar4.setOnTouchListener(mTouchListener);
        imageStar5.setOnTouchListener(mTouchListener);
    }

    /**
     * Star k is active when rating > k - 1. For a rating of 3, stars 1 to 3 get the active image
     * and stars 4 and 5 the inactive one.
     */
    @Override
    public void invalidate() {
      if (imageStar1 != null) {
          imageStar1.setImageResource(rating > 0 ? R.drawable.rating_star_active_custom : R.drawable.rating_star_inactive_custom);
      }

        if (imageStar2 != null) {
            imageStar2.setImageResource(rating > 1 ? R.drawable.rating_star_active_custom : R.drawable.rating_star_inactive_custom);
        }

        if (imageStar3 != null) {
            imageStar3.setImageResource(rating > 2 ? R.drawable.rating_star_active_custom : R.drawable.rating_star_inactive_custom);
        }

        if (imageStar4 != null) {
            imageStar4.setImageResource(rating > 3 ? R.drawable.rating_star_active_custom : R.drawable.rating_star_inactive_custom);
        }

        if (imageStar5 != null) {
            imageStar5.setImageResource(rating > 4 ? R.drawable.rating_star_active_custom : R.drawable.rating_star_inactive_custom);
        }

        super.invalidate();
    }

    @Click(R.id.view_reader_book_rating_star_1)
    void onStar1Click() {

        onStarClick(1);
    }

    @Click(R.id.view_reader_book_rating_star_2)
    void onStar2Click() {

        onStarClick(2);
    }

    @Click(R.id.view_reader_book_rating_star_3)
    void onStar3Click() {

        onStarClick(3);
    }

    @Click(R.id.view_reader_book_rating_star_4)
    void onStar4Click() {

        onStarClick(4);
    }

    @Click(R.id.view_reader_book_rating_star_5)
    void onStar5Click() {

        onStarClick(5);
    }

    /**
     * The parameter shadows the field, so this.rating is what records the choice. Clicking star 2
     * at rating 4 lowers the rating to 2.
     */
    private void onStarClick(int rating) {
        if (isIndicator) {
            return;
        }

        this.rating = rating;
        invalidate();
    }
}
