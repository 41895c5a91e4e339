/*
 * Concrete subclass of BookDetailsOverlay that inflates R.layout.book_details_frame into itself.
 * It copies the three radio buttons and four dialog frames into the parent's fields by id and
 * connects each button to its click handler. The common frame has no button of its own; it is
 * reached through touch handling and enableInitialDialog. Listener registration happens in init_
 * during construction, and the lookup runs once, when onFinishInflate first notifies this
 * instance's notifier; build methods trigger that for views made in code.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.dialogs.DialogBookDetails;
import com.valnotra.android.reader.views.dialogs.DialogBookMyTake;
import com.valnotra.android.reader.views.dialogs.DialogBookRate;
import com.valnotra.android.reader.views.dialogs.DialogBookSendToKindle;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDetailsOverlay_
        extends BookDetailsOverlay
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a second call from build or the framework does not add
     * the layout again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier, so only this view's lookup runs when it fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BookDetailsOverlay_(Context context) {
        super(context);
        init_();
    }

    public BookDetailsOverlay_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BookDetailsOverlay_(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Runs onFinishInflate itself, since a view created in code gets no such call from an
     * inflater.
     */
    public static BookDetailsOverlay build(Context context) {
        BookDetailsOverlay_ instance = new BookDetailsOverlay_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The ids looked up in onViewChanged must resolve in this layout to views of the cast
            // types.
            inflate(getContext(), R.layout.book_details_frame, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier only while registering, then puts the previous one back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Same as the one-argument build, passing the attributes through to the constructor.
     */
    public static BookDetailsOverlay build(Context context, AttributeSet attrs) {
        BookDetailsOverlay_ instance = new BookDetailsOverlay_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BookDetailsOverlay build(Context context, AttributeSet attrs, int defStyle) {
        BookDetailsOverlay_ instance = new BookDetailsOverlay_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A missing view leaves its field null and its listener unset. Other members of the parent
     * still use the fields without checks.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        myTakeRadioButton = (RadioButton) hasViews.internalFindViewById(R.id.book_details_my_take_radiobutton);
        rateRadioButton = (RadioButton) hasViews.internalFindViewById(R.id.book_details_rate_radiobutton);
        sendToKindleRadioButton = (RadioButton) hasViews.internalFindViewById(R.id.book_details_send_to_kindle_radiobutton);
        dialogFrameCommon = (DialogBookDetails) hasViews.internalFindViewById(R.id.book_dialog_frame_common);
        dialogFrameMyTake = (DialogBookMyTake) hasViews.internalFindViewById(R.id.book_dialog_frame_mytake);
        dialogFrameRate = (DialogBookRate) hasViews.internalFindViewById(R.id.book_dialog_frame_rate);
        dialogFrameSendToKindle = (DialogBookSendToKindle) hasViews.internalFindViewById(R.id.book_dialog_frame_send_to_kindle);
        if (myTakeRadioButton != null) {
            myTakeRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlay_.this.onMyTakeButtonClicked();
                }
            });
        }
        if (rateRadioButton != null) {
            rateRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlay_.this.onRateButtonClicked();
                }
            });
        }
        if (sendToKindleRadioButton != null) {
            sendToKindleRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookDetailsOverlay_.this.onSendToKindleButtonClicked();
                }
            });
        }
    }

    /**
     * Plain findViewById with an unchecked cast to the caller's type.
     */
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
