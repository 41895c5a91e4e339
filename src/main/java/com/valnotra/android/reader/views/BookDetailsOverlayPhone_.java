/*
 * Concrete subclass of BookDetailsOverlayPhone that inflates R.layout.book_details_frame into
 * itself. It copies the tab images and dialog frames into the parent's fields by id and attaches
 * click listeners that call the tab handlers. Registration happens in init_ during construction,
 * and the lookup runs when onFinishInflate notifies this instance's own OnViewChangedNotifier.
 * Code that creates the view directly should use a build method, which triggers that inflation;
 * until it runs, every view field in the parent is null.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.dialogs.DialogBookDetails;
import com.valnotra.android.reader.views.dialogs.DialogBookEditPhone;
import com.valnotra.android.reader.views.dialogs.DialogBookMyTake;
import com.valnotra.android.reader.views.dialogs.DialogBookRate;
import com.valnotra.android.reader.views.dialogs.DialogBookSendToKindle;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDetailsOverlayPhone_
        extends BookDetailsOverlayPhone
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice, since onFinishInflate can be reached both from build and
     * from the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier, so the lookup in onViewChanged receives only this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BookDetailsOverlayPhone_(Context context) {
        super(context);
        init_();
    }

    public BookDetailsOverlayPhone_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BookDetailsOverlayPhone_(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view created in code never gets that call from a
     * layout inflater.
     */
    public static BookDetailsOverlayPhone build(Context context) {
        BookDetailsOverlayPhone_ instance = new BookDetailsOverlayPhone_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this adds the layout's children to the overlay. The notify call then
            // fills the fields, so the parent's onFinishInflate runs only after they are set.
            inflate(getContext(), R.layout.book_details_frame, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this instance's notifier as the current one only while registering this listener,
     * then restores the previous notifier so other views being built keep theirs.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BookDetailsOverlayPhone build(Context context, AttributeSet attrs) {
        BookDetailsOverlayPhone_ instance = new BookDetailsOverlayPhone_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BookDetailsOverlayPhone build(Context context, AttributeSet attrs, int defStyle) {
        BookDetailsOverlayPhone_ instance = new BookDetailsOverlayPhone_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Assigns every view field, including the edit frame, which gets no listener. A missing id
     * leaves its field null and skips its listener, while the parent's handlers use these fields
     * without checks.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        detailsRadioButton = (ImageView) hasViews.internalFindViewById(R.id.book_details_radiobutton);
        myTakeRadioButton = (ImageView) hasViews.internalFindViewById(R.id.book_my_take_radiobutton);
        rateRadioButton = (ImageView) hasViews.internalFindViewById(R.id.book_rate_radiobutton);
        sendToKindleRadioButton = (ImageView) hasViews.internalFindViewById(R.id.book_send_to_kindle_radiobutton);
        dialogFrameDetails = (DialogBookDetails) hasViews.internalFindViewById(R.id.book_dialog_frame_common);
        dialogFrameMyTake = (DialogBookMyTake) hasViews.internalFindViewById(R.id.book_dialog_frame_mytake);
        dialogFrameRate = (DialogBookRate) hasViews.internalFindViewById(R.id.book_dialog_frame_rate);
        dialogFrameSendToKindle = (DialogBookSendToKindle) hasViews.internalFindViewById(R.id.book_dialog_frame_send_to_kindle);
        dialogEditBook = (DialogBookEditPhone) hasViews.internalFindViewById(R.id.dialog_edit_book_phone);
        if (detailsRadioButton != null) {
            detailsRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlayPhone_.this.onDetailsButtonClicked();
                }
            });
        }
        if (myTakeRadioButton != null) {
            myTakeRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlayPhone_.this.onMyTakeButtonClicked();
                }
            });
        }
        if (rateRadioButton != null) {
            rateRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlayPhone_.this.onRateButtonClicked();
                }
            });
        }
        if (sendToKindleRadioButton != null) {
            sendToKindleRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlayPhone_.this.onSendToKindleButtonClicked();
                }
            });
        }
    }

    /**
     * Unchecked cast: the type the caller expects must match the view found for the id, or a
     * ClassCastException follows at the assignment.
     */
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
