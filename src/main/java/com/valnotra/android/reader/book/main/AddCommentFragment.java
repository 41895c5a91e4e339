/*
 * Provides a full-screen editor for one highlight's note, with Save, Cancel, back-key and
 * Facebook/Twitter share actions. newInstance puts the highlight and book title in static fields,
 * and onActivityCreated copies them into the instance, fills the header, quoted text and note, and
 * wires the buttons. Saving writes the note in the way the host reader type needs, asks the host
 * to update the highlight, and then closes. Closing dismisses the keyboard, steps back and hides
 * the header through the host, and restores the system UI flags saved on open. Each share button
 * posts a bus event and then saves.
 */
package com.valnotra.android.reader.book.main;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.EpubFixedLayoutReaderActivity;
import com.valnotra.android.reader.activities.EpubReaderActivity;
import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.activities.PdfReaderActivity;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ShareFacebookEvent;
import com.valnotra.android.reader.bus.events.ShareTwitterEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.valnotra.android.reader.views.reader.ValnotraSocialShareButton;
import com.valnotra.android.reader.views.reader.FacebookShareButton;
import com.valnotra.android.reader.views.reader.TwitterShareButton;
import com.facebook.AccessToken;

public class AddCommentFragment extends Fragment {
    private static final String TAG = BaseView.class.getSimpleName();

    /**
     * newInstance stores its arguments here, and onActivityCreated reads them later. They are not
     * kept in a Bundle, so an editor restored in a new process finds them null and closes. A second
     * newInstance call before that point replaces the values for every instance.
     */
    private static CustomHighlight paramCustomHighlight = null;
    private static String paramBookTitle = null;

    /**
     * Instance copies of the static parameters, filled in onActivityCreated; the views and
     * listeners below are also set there.
     */
    private String mBookTitle = null;
    private GothamFontTextView tvHeader = null;
    private TextView tvTitle = null;
    private ValnotraEditText editComment = null;
    private CustomHighlight curHightlight = null;
    private ValnoTraDBHelper dbHelper;
    private View thisView;

    private FacebookShareButton btnFacebook;
    private TwitterShareButton btnTwitter;

    private ExtendedWaitDialogWrapper waitDialog;
    /**
     * Saved in onActivityCreated before the system UI is forced visible, and written back in
     * onClose.
     */
    private int previousSystemUiVisibilty;

    private ValnotraSocialShareButton.OnButtonClickListener mOnButtonClickListener;

    /**
     * Returns a fragment with no arguments Bundle; everything it needs travels through the static
     * fields.
     */
    public static AddCommentFragment newInstance(CustomHighlight highlight, String bookTitle) {
        paramCustomHighlight = highlight;
        paramBookTitle = bookTitle;

        return new AddCommentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // here.
        thisView = inflater.inflate(R.layout.reader_view_add_comment, null);

        // Returning true consumes every touch on the editor's root view.
        thisView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return thisView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored by the system in a new process, the editor has no highlight to edit.
        if (paramCustomHighlight == null || paramBookTitle == null) {
            // Removes the editor from the back stack before any view or listener is set up.
            getParentFragmentManager().popBackStack();
            return;
        }

        dbHelper = ValnoTraDBHelper.getInstance();

        curHightlight = paramCustomHighlight;
        mBookTitle = new String(paramBookTitle);

        tvHeader = thisView.findViewById(R.id.tvHeader);
        // Only the header view is null-checked; the title, note and button lookups below assume
        // those views exist.
        if (tvHeader != null) {
            tvHeader.setText(getString(R.string.excerpt_from_text) + mBookTitle);
        }

        tvTitle = thisView.findViewById(R.id.tvTitle);
        tvTitle.setText(curHightlight.text);
        editComment = thisView.findViewById(R.id.editComment);
        editComment.setText(curHightlight.note);

        mOnButtonClickListener = new ValnotraSocialShareButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(ValnotraSocialShareButton socialShareButton) {
                // Matches by identity against the two stored buttons; any other button does
                // nothing.
                if (socialShareButton == btnFacebook) {
                    // runOnUiThread runs the action at once when it is called on the main thread,
                    // so the share event would then be posted before the save.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            launchFacebookSharing();
                        }
                    });

                    // Saving also closes the editor, so sharing always ends the editing session.
                    onClickSave();

                } else if (socialShareButton == btnTwitter) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            launchTwitterSharing();
                        }
                    });

                    onClickSave();
                }
            }
        };

        btnFacebook = (FacebookShareButton) thisView.findViewById(R.id.facebook_share_button);
        btnFacebook.setOnButtonClickListener(mOnButtonClickListener);

        AccessToken.getCurrentAccessToken();
        ((MainReaderActivity) getActivity()).prefs.isConnectedToFacebook().get();

        btnTwitter = (TwitterShareButton) thisView.findViewById(R.id.twitter_share_button);
        btnTwitter.setOnButtonClickListener(mOnButtonClickListener);

        Button btnCancel = (Button) thisView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        Button btnSave = (Button) thisView.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave();
            }
        });

        // Tablets show the update label as stored; other devices show it upper-cased.
        if (ValnotraUtils.isTablet(getActivity())) {
            btnSave.setText(getString(R.string.update_text));
        } else {
            btnSave.setText(getString(R.string.update_text).toUpperCase());
        }

        // The root view must be focusable and focused for the key listener below to receive the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled, so one press calls onClose once; the
                // key-up and all other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onClose();
                    return true;
                }

                return false;
            }
        });

        View decorView = getActivity().getWindow().getDecorView();
        previousSystemUiVisibilty = decorView.getSystemUiVisibility();
        // Forces the system bars visible while the editor is open.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private void onClickSave() {
        // The wait dialog is shown and dismissed within this same call.
        waitDialog = ValnotraUtils.getWaitDialog(getActivity(), getString(R.string.request_please_wait), false, 1124);
        waitDialog.show();

        Editable note = editComment.getText();
        String noteText = note.toString();

        // Fixed EPUB and PDF readers store the note via setHighlightNote before the update. For
        // reflowable EPUBs, the note is set on the highlight directly.
        if (((MainReaderActivity) getActivity()).isReflowableEpub()) {
            // Reflowable EPUB highlights take the note text directly. A host of any other kind
            // that is neither fixed EPUB nor PDF still gets updateReaderHighlight, but without the
            // new note.
            curHightlight.note = noteText;
        } else {
            if (((MainReaderActivity) getActivity()).isFixedEpub()) {
                ((EpubFixedLayoutReaderActivity) getActivity()).setHighlightNote(curHightlight, noteText);
            } else if (((MainReaderActivity) getActivity()).isPDF()) {
                ((PdfReaderActivity) getActivity()).setHighlightNote(curHightlight, noteText);
            }
        }

        ((MainReaderActivity) getActivity()).updateReaderHighlight(curHightlight);

        if (waitDialog != null)
        {
            waitDialog.dismiss();
            waitDialog = null;
        }

        // Closing here means every successful save also leaves the editor.
        onClose();
    }

    /**
     * Called by Cancel, the back key and every save. It relies on getActivity() being a
     * MainReaderActivity.
     */
    public void onClose() {
        ((MainReaderActivity) getActivity()).dismissKeyboard();
        ((MainReaderActivity) getActivity()).onReaderExtraBackClick();
        ((MainReaderActivity) getActivity()).hideHeaderBar();

        View decorView = getActivity().getWindow().getDecorView();
        // Restores the flags captured in onActivityCreated.
        decorView.setSystemUiVisibility(previousSystemUiVisibilty);
    }

    void launchFacebookSharing() {
        // Shares the highlighted text, not the edited note.
        String note = curHightlight.text;
        String bookCoverImage;

        // Any exception in either lookup, including a failed cast, yields a null cover; other
        // reader kinds send an empty string instead.
        if (((MainReaderActivity) getActivity()).isEpub()) {
            try {
                bookCoverImage = ((EpubReaderActivity) getActivity()).bookItem.getBookCoverImage();
            } catch (Exception ex) {
                bookCoverImage = null;
            }
        } else if (((MainReaderActivity) getActivity()).isPDF()) {
            try {
                bookCoverImage = ((PdfReaderActivity) getActivity()).pdfFragment.RemoteActionCompatParcelizer.getBookCoverImage();
            } catch (Exception ex) {
                bookCoverImage = null;
            }
        } else {
            bookCoverImage = "";
        }
        ShareFacebookEvent shareFacebookEvent = new ShareFacebookEvent(note, bookCoverImage);
        BusProvider.getInstance().post(shareFacebookEvent);
    }
    void launchTwitterSharing() {
        String note = curHightlight.text;
        // Twitter sharing always passes an empty second value.
        ShareTwitterEvent shareTwitterEvent = new ShareTwitterEvent(note, "");
        BusProvider.getInstance().post(shareTwitterEvent);
    }
}
