/*
 * Overlay view for book details that stacks four dialog frames. A common details frame is shown by
 * default, and radio buttons open the my-take, rate and send-to-Kindle frames. setBookItem must
 * run first: it binds the book into every frame, resets the buttons, shows the panel and publishes
 * the instance through the static g_bookDetailsOverlay. A release touch steps back one level, from
 * a child frame to the common frame, or from the common frame to hiding the panel. Any hide
 * unbinds the common frame. The view fields are filled in by the BookDetailsOverlay_ subclass
 * after inflation.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.views.dialogs.DialogBookDetails;
import com.valnotra.android.reader.views.dialogs.DialogBookMyTake;
import com.valnotra.android.reader.views.dialogs.DialogBookRate;
import com.valnotra.android.reader.views.dialogs.DialogBookSendToKindle;

public class BookDetailsOverlay extends FrameLayout {

    private BookshelfEntity bookItem;
    private boolean fromCloudTab;

    RadioButton myTakeRadioButton;

    RadioButton rateRadioButton;

    RadioButton sendToKindleRadioButton;

    DialogBookDetails dialogFrameCommon;

    DialogBookMyTake dialogFrameMyTake;

    DialogBookRate dialogFrameRate;

    DialogBookSendToKindle dialogFrameSendToKindle;

    /**
     * Holds the last overlay that was given a book or was attached with one. Detach clears it only
     * if it still points to that overlay, so a registration made by another overlay is kept.
     */
    public static BookDetailsOverlay g_bookDetailsOverlay;

    /**
     * Stores the book and tab flag before initDialogStack reads them. Showing the panel comes
     * last, and that call does not unbind the frame just bound.
     */
    public void setBookItem(BookshelfEntity bookItem, boolean fromCloudTab) {
        this.bookItem = bookItem;
        this.fromCloudTab = fromCloudTab;
        initDialogStack();
        g_bookDetailsOverlay = this;
        this.setVisibility(View.VISIBLE);
    }
    /**
     * Rebinds only the common frame, and only when the new entity equals the current one, so
     * updates for other books are ignored. setBookItem must have run first, because this
     * dereferences bookItem.
     */
    public void checkAndUpdateBookItem(BookshelfEntity bookItem){
        if(this.bookItem.equals(bookItem)){
           this.bookItem = bookItem;
           this.dialogFrameCommon.bindViews(bookItem,this.fromCloudTab);
        }
    }

    /**
     * Binds all four frames to the current book and shows the common frame. Child frames keep
     * whatever visibility they already had.
     */
    void initDialogStack() {
        dialogFrameCommon.bindViews(bookItem, fromCloudTab);
        dialogFrameMyTake.bindViews(bookItem);
        dialogFrameRate.bindViews(bookItem);
        dialogFrameSendToKindle.bindViews(bookItem);

        dialogFrameCommon.setVisibility(View.VISIBLE);
        uncheckAllRadioButtons();
    }

    /**
     * Each button handler hides every frame, the common one included, then shows just its own
     * child frame.
     */
    void onMyTakeButtonClicked() {
        hideChildDialogs();
        dialogFrameMyTake.setVisibility(View.VISIBLE);
    }

    void onRateButtonClicked() {
        hideChildDialogs();
        dialogFrameRate.setVisibility(View.VISIBLE);
    }

    void onSendToKindleButtonClicked() {
        hideChildDialogs();
        dialogFrameSendToKindle.setVisibility(View.VISIBLE);
    }

    public BookDetailsOverlay(final Context context) {
        super(context);
    }

    public BookDetailsOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BookDetailsOverlay(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void hideChildDialogs() {
        dialogFrameCommon.setVisibility(View.GONE);
        dialogFrameMyTake.setVisibility(View.GONE);
        dialogFrameRate.setVisibility(View.GONE);
        dialogFrameSendToKindle.setVisibility(View.GONE);
    }

    /**
     * Besides clearing the checks, hides the send-to-Kindle button when the book cannot be sent,
     * so it needs bookItem set.
     */
    private void uncheckAllRadioButtons() {
        myTakeRadioButton.setChecked(false);
        rateRadioButton.setChecked(false);
        sendToKindleRadioButton.setChecked(false);
        if (bookItem.isCanBeSentToKindle())
            sendToKindleRadioButton.setVisibility(View.VISIBLE);
        else
            sendToKindleRadioButton.setVisibility(View.GONE);
    }

    /**
     * Resets to the first level: only the common frame visible and no button checked.
     */
    public void enableInitialDialog(){
        hideChildDialogs();
        dialogFrameCommon.setVisibility(View.VISIBLE);
        uncheckAllRadioButtons();
    }

    /**
     * True when any child frame is open; the common frame does not count.
     */
    public boolean isChildDialogsVisible(){
        return dialogFrameMyTake.getVisibility() == View.VISIBLE ||
                dialogFrameRate.getVisibility() == View.VISIBLE ||
                dialogFrameSendToKindle.getVisibility() == View.VISIBLE;
    }

    /**
     * Only ACTION_UP acts, and at most one step per release. The first visible child found, in the
     * order my take, rate, send to Kindle, is closed and the common frame is reshown. With no
     * child open, the panel itself hides. Returning true for every event keeps touches from
     * reaching views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dialogFrameMyTake.getVisibility() == View.VISIBLE) {
                dialogFrameCommon.setVisibility(View.VISIBLE);
                dialogFrameMyTake.setVisibility(View.GONE);
                uncheckAllRadioButtons();
                return true;
            }
            if (dialogFrameRate.getVisibility() == View.VISIBLE) {
                dialogFrameCommon.setVisibility(View.VISIBLE);
                dialogFrameRate.setVisibility(View.GONE);
                uncheckAllRadioButtons();
                return true;
            }
            if (dialogFrameSendToKindle.getVisibility() == View.VISIBLE) {
                dialogFrameCommon.setVisibility(View.VISIBLE);
                dialogFrameSendToKindle.setVisibility(View.GONE);
                uncheckAllRadioButtons();
                return true;
            }
            if (this.getVisibility() == View.VISIBLE) {
                dialogFrameCommon.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                return true;
            }
        }
        return true;
    }

    /**
     * Any hide, GONE or INVISIBLE, unbinds the common frame, so this relies on the subclass having
     * bound the views. Showing does not rebind; setBookItem binds before calling this.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            dialogFrameCommon.unbindViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only an overlay that already has a book, and only when no other overlay is
        // registered.
        if (bookItem != null && g_bookDetailsOverlay == null) {
            g_bookDetailsOverlay = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (g_bookDetailsOverlay == this) {
            g_bookDetailsOverlay = null;
        }
    }
}
