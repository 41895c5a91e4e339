/*
 * Shared base for the EPUB reader screens, extending MainReaderActivity. Subclasses must supply
 * the menu listener, value saving, and the callbacks that showEpubWaitDialog and
 * hideEpubWaitDialog invoke after changing the dialog state. Search results build up through
 * addSearchResult until a non-zero result code asks for them to be shown.
 */
package com.valnotra.android.reader.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.book.main.CustomSearchResult;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.syrevan.epub.Highlight;
import com.syrevan.epub.SearchResult;

import java.util.ArrayList;

import o.removeOnContextAvailableListener;

/**
 * Base for the EPUB reader screens. It holds search results and the wait dialog state, and listens
 * for SyreVan error broadcasts from onCreate to onDestroy.
 */
public abstract class EpubReaderActivity extends MainReaderActivity {

    private static final String TAG = "EpubReaderActivity";
    /**
     * Grows by one entry for each result reported with code 0. Nothing in this class clears it, so
     * any reset before a new search is done elsewhere.
     */
    ArrayList<CustomSearchResult> arrSearchResult = new ArrayList<>();

    protected int currentColor;

    /**
     * Records whether showEpubWaitDialog was last requested, not whether a dialog is on screen. It
     * is set to true even when the activity is finishing and no dialog appears.
     */
    private boolean waitDialogIsDisplayed = false;

    protected Highlight currentHighlight;

    protected boolean paused = true;

    protected boolean parallelPlaybackSchedulled = false;

    public BookshelfEntity bookItem;

    protected BitmapDrawable highlightMarker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered after super.onCreate so base setup is finished before error broadcasts can
        // arrive.
        registerSkyReceiver();
    }

    private BroadcastReceiver skyReceiver;

    /**
     * Cancelling a cancelable wait dialog is handled the same way as pressing back.
     */
    private ExtendedWaitDialogWrapper.OnWaitDialogCancelListener onWaitDialogCancelListener = new ExtendedWaitDialogWrapper.OnWaitDialogCancelListener() {
        @Override
        public void onWaitDialogCancel(int wait_dialog_cancel_listener_id) {
            onBackPressed();
        }
    };

    protected abstract void makeMenuBoxListener();

    @Override
    public void onDestroy() {

        // Unregistered before super.onDestroy, while the activity is still a valid receiver
        // context.
        unregisterSkyReceiver();
        super.onDestroy();
    }

    public abstract void saveValues();

    protected void showEpubWaitDialog(int wait_dialog_cancel_listener_id, boolean isCancelable) {
        waitDialogIsDisplayed = true;
        // Any dialog already held in waitDialog is dismissed first, so repeated calls replace it
        // instead of stacking dialogs.
        dismissWaitDialog();
        if (!isFinishing()) {
            String message = "Processing…\n"
                    + "Please wait.";

            waitDialog = ValnotraUtils.getWaitDialog(this, message, isCancelable, wait_dialog_cancel_listener_id);

            if (isCancelable) {
                waitDialog.setOnCancelListener(onWaitDialogCancelListener);
            }
            // Even a cancelable dialog ignores taps outside it. Only a cancel action such as back
            // can trigger the cancel listener.
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.show();
        }

        // Runs whether or not a dialog was actually shown, so subclasses are notified even while
        // the activity is finishing.
        onWaitDialogShown();
    }

    public abstract void onWaitDialogShown();

    protected void hideEpubWaitDialog() {
        waitDialogIsDisplayed = false;
        dismissWaitDialog();
        onWaitDialogHidden();
    }

    protected boolean isWaitDialogDisplayed() {
        return waitDialogIsDisplayed;
    }

    public abstract void onWaitDialogHidden();

    public void addSearchResult(SearchResult result, int resultCode) {
        // Code 0 adds one result. Code 1 shows the collected list with false. Any other code shows
        // it with true. For example, three calls with code 0 then one with code 1 pass three
        // results and false to showSearchResult.
        if (resultCode == 0)
            arrSearchResult.add(new CustomSearchResult(result));
        else if (resultCode == 1) {
            showSearchResult(arrSearchResult, false);
        } else {
            showSearchResult(arrSearchResult, true);
        }
    }

    protected void updateEpubBookType(int book_number, Constants.EPUB_BOOK_TYPE iEpubBookType) {
        dbHelper.updateEpubBookType(book_number, iEpubBookType);
    }

    protected void makeBoxes() {
        // Both menu boxes are built before makeMenuBoxListener, so the subclass can attach
        // listeners to them.
        makeMenuBox1();
        makeMenuBox2();
        makeMenuBoxListener();
    }

    private void registerSkyReceiver() {
        // Prevents registering a second receiver if this is called again.
        if (skyReceiver != null)
            return;

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.syrevan.epub.SKYERROR");

        skyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing code or level extras default to 0, and a 0 level is ignored by the check
                // below.
                int code = intent.getIntExtra("code", 0);
                int level = intent.getIntExtra("level", 0);
                String msg = intent.getStringExtra("message");

                // Only level 1 errors are reported. The message carries code, level and text, plus
                // either a copy of mBookIntentPath when bookItem is null or bookItem.toString().
                if (intent.getAction().equals("com.syrevan.epub.SKYERROR")
                        && level == 1) {
                    if (bookItem == null)
                        removeOnContextAvailableListener.RemoteActionCompatParcelizer.read("SyreVan ERROR broadcast (1): " + code + "::" + level + "::"
                                + msg + "::" + ValnotraUtils.getStringClone(mBookIntentPath));
                    else
                        removeOnContextAvailableListener.RemoteActionCompatParcelizer.read("SyreVan ERROR broadcast (2): " + code + "::" + level + "::"
                                + msg + "::" + bookItem.toString());

                }
            }
        };

        // Registered on this activity, so it receives broadcasts only between onCreate and
        // onDestroy.
        this.registerReceiver(skyReceiver, iFilter);
    }

    /**
     * Unregisters the SyreVan error broadcast receiver; any failure while
     * unregistering is ignored.
     */
    private void unregisterSkyReceiver() {
        try {
            if (skyReceiver != null) {
                this.unregisterReceiver(skyReceiver);
            }
        } catch (Exception e) {
        }
    }

}
