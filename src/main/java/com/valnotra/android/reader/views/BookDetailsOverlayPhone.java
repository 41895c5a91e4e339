/*
 * Phone layout of the book details panel. Four image tabs switch between the details, my-take,
 * rate and send-to-Kindle frames, and an edit frame can be opened on top. Each tab handler resets
 * all tab icons, hides every frame, highlights its own tab, tells HomeActivity_ which header to
 * show and records that code in mFirstLevelDialog. The edit flow uses its own header code, and the
 * back action restores the recorded tab's header. setBookItem binds the book to every frame and
 * opens the details tab; the view fields come from the BookDetailsOverlayPhone_ subclass.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.dialogs.DialogBookDetails;
import com.valnotra.android.reader.views.dialogs.DialogBookEditPhone;
import com.valnotra.android.reader.views.dialogs.DialogBookMyTake;
import com.valnotra.android.reader.views.dialogs.DialogBookRate;
import com.valnotra.android.reader.views.dialogs.DialogBookSendToKindle;

public class BookDetailsOverlayPhone extends FrameLayout {

    private BookshelfEntity bookItem;
    private boolean fromCloudTab;

    ImageView detailsRadioButton;

    ImageView myTakeRadioButton;

    ImageView rateRadioButton;

    ImageView sendToKindleRadioButton;

    DialogBookDetails dialogFrameDetails;

    DialogBookMyTake dialogFrameMyTake;

    DialogBookRate dialogFrameRate;

    DialogBookSendToKindle dialogFrameSendToKindle;

    DialogBookEditPhone dialogEditBook;

    /**
     * Header code of the tab last opened: 100 details, 101 my take, 102 rate, 103 send to Kindle.
     * onBookDetailsBackBtnClick sends it back to the activity when the edit frame closes.
     */
    private int mFirstLevelDialog = 100;

    public BookDetailsOverlayPhone(final Context context) {
        super(context);
    }

    public BookDetailsOverlayPhone(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BookDetailsOverlayPhone(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Unlike BookDetailsOverlay, this changes neither the overlay's own visibility nor any static
     * reference; it only binds the book and opens the details tab.
     */
    public void setBookItem(BookshelfEntity bookItem, boolean fromCloudTab) {
        this.bookItem = bookItem;

        this.fromCloudTab = fromCloudTab;
        initDialogStack();
    }

    /**
     * Only an entity equal to the current book triggers a rebind, and only the details frame is
     * rebound. setBookItem must have run first, because bookItem is dereferenced here.
     */
    public void checkAndUpdateBookItem(BookshelfEntity bookItem){
        if(this.bookItem.equals(bookItem)){
            this.bookItem = bookItem;
            this.dialogFrameDetails.bindViews(bookItem,this.fromCloudTab);
        }
    }


    /**
     * Ends by opening the details tab, so every new book starts there whatever tab was open
     * before.
     */
    void initDialogStack() {
        dialogFrameDetails.bindViews(bookItem, fromCloudTab);
        dialogFrameMyTake.bindViews(bookItem);
        dialogFrameRate.bindViews(bookItem);
        dialogFrameSendToKindle.bindViews(bookItem);

        this.onDetailsButtonClicked();
    }

    /**
     * Order matters: initRadioButtons clears all highlights before this tab's selected icon and
     * active color are applied, and hideChildDialogs runs before this frame is shown. The cast
     * requires the context to resolve to HomeActivity_.
     */
    void onDetailsButtonClicked() {
        initRadioButtons();
        hideChildDialogs();
        detailsRadioButton.setImageResource(R.drawable.book_details_currentread_icon_selected);
        detailsRadioButton.setBackgroundResource(R.color.bookshelf_dialog_phone_tab_indicator_active);
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(100);
        dialogFrameDetails.setVisibility(View.VISIBLE);
        mFirstLevelDialog = 100;
    }

    /**
     * Same steps as the details tab, with header code 101.
     */
    void onMyTakeButtonClicked() {
        initRadioButtons();
        hideChildDialogs();
        myTakeRadioButton.setImageResource(R.drawable.book_details_mytake_icon_selected);
        myTakeRadioButton.setBackgroundResource(R.color.bookshelf_dialog_phone_tab_indicator_active);
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(101);
        dialogFrameMyTake.setVisibility(View.VISIBLE);
        mFirstLevelDialog = 101;
    }

    /**
     * Same steps again, with header code 102.
     */
    void onRateButtonClicked() {
        initRadioButtons();
        hideChildDialogs();
        rateRadioButton.setImageResource(R.drawable.book_details_rate_icon_selected);
        rateRadioButton.setBackgroundResource(R.color.bookshelf_dialog_phone_tab_indicator_active);
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(102);
        dialogFrameRate.setVisibility(View.VISIBLE);
        mFirstLevelDialog = 102;
    }

    /**
     * Reachable only while this tab is visible, which initRadioButtons allows just for books that
     * can be sent.
     */
    void onSendToKindleButtonClicked() {
        initRadioButtons();
        hideChildDialogs();
        sendToKindleRadioButton.setImageResource(R.drawable.book_details_stk_icon_selected);
        sendToKindleRadioButton.setBackgroundResource(R.color.bookshelf_dialog_phone_tab_indicator_active);
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(103);
        dialogFrameSendToKindle.setVisibility(View.VISIBLE);
        mFirstLevelDialog = 103;
    }

    /**
     * Also hides the edit frame, so switching tabs closes an open edit.
     */
    public void hideChildDialogs() {
        dialogFrameDetails.setVisibility(View.GONE);
        dialogFrameMyTake.setVisibility(View.GONE);
        dialogFrameRate.setVisibility(View.GONE);
        dialogFrameSendToKindle.setVisibility(View.GONE);
        dialogEditBook.setVisibility(View.GONE);
    }

    /**
     * Restores every tab to its unselected icon and selector background, then sets the
     * send-to-Kindle tab's visibility from the book; bookItem must be set.
     */
    private void initRadioButtons() {
        detailsRadioButton.setImageResource(R.drawable.book_details_currentread_icon_not_selected);
        detailsRadioButton.setBackgroundResource(R.drawable.bookshelf_dialog_phone_tab_indicator_background_selector);
        myTakeRadioButton.setImageResource(R.drawable.book_details_mytake_icon_not_selected);
        myTakeRadioButton.setBackgroundResource(R.drawable.bookshelf_dialog_phone_tab_indicator_background_selector);
        rateRadioButton.setImageResource(R.drawable.book_details_rate_icon_not_selected);
        rateRadioButton.setBackgroundResource(R.drawable.bookshelf_dialog_phone_tab_indicator_background_selector);
        sendToKindleRadioButton.setImageResource(R.drawable.book_details_stk_icon_not_selected);
        sendToKindleRadioButton.setBackgroundResource(R.drawable.bookshelf_dialog_phone_tab_indicator_background_selector);

        if (bookItem.isCanBeSentToKindle())
            sendToKindleRadioButton.setVisibility(View.VISIBLE);
        else
            sendToKindleRadioButton.setVisibility(View.GONE);

    }

    /**
     * Consumes every touch without reacting, so taps on empty space neither close the panel nor
     * reach views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
            return true;
    }

    /**
     * Passes the header's edit action to whichever of the my-take or rate frames is showing. On
     * the details or send-to-Kindle tab it does nothing.
     */
    public void onBookDetailsEditBtnClick() {
        if (dialogFrameMyTake.getVisibility() == View.VISIBLE)
            dialogFrameMyTake.onBookDetailsEditBtnClick();
        if (dialogFrameRate.getVisibility() == View.VISIBLE)
            dialogFrameRate.onBookDetailsEditBtnClick();
    }

    /**
     * Switches the header to code 105 and shows the edit frame over the current tab without hiding
     * that tab. The edit frame is then initialized with this overlay and the book.
     */
    public void launchEditBookDialog() {
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(105);
        dialogEditBook.setVisibility(View.VISIBLE);
        dialogEditBook.initDialog(BookDetailsOverlayPhone.this, bookItem);
    }

    public boolean isEditBookDialogVisible() {
        return dialogEditBook.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns from editing by restoring the header of the tab recorded in mFirstLevelDialog and
     * hiding the edit frame. The tab frame underneath stays as it was, but the details frame is
     * unbound whichever tab was open.
     */
    public void onBookDetailsBackBtnClick() {
        ((HomeActivity_) ValnotraUtils.getActivity(getContext())).setBookshelfBookDetailsHeaderBarPhoneAppearance(mFirstLevelDialog);
        dialogEditBook.setVisibility(View.GONE);
        dialogFrameDetails.unbindViews();
    }
}
