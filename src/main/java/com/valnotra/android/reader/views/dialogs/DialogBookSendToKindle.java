/*
 * Dialog view that sends a bookshelf book to a saved reading-device address and shows which sender
 * address must be allowed. bindViews must run first: it stores the book, fills the address field
 * from preferences, sets which controls are enabled, and starts a background lookup of the sender
 * address, taken from Preferences or else from the profile endpoint. A send click runs on a
 * background thread. It checks the network, registers the typed address through a settings request
 * when none is stored yet, and then posts the send request. Results and errors reach the user as
 * toasts posted back to the UI thread.
 */
package com.valnotra.android.reader.views.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.request.bookshelf.BaseRequestEntity;
import com.valnotra.android.reader.model.request.profile.ProfileSettingsRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.BookDetailsOverlay;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import o.SessionHelper;

@EViewGroup(R.layout.dialog_send_to_kindle_layout)
public class DialogBookSendToKindle extends LinearLayout {

    /**
     * Passed to extractRestExceptionInfo so a request failure is reported with this class's name.
     */
    public static final String TAG = DialogBookSendToKindle.class.getSimpleName();

    /**
     * Generated preferences wrapper; kindleEmailAddress is written only after a settings update
     * returns without throwing.
     */
    @Pref
    ValnotraPrefs_ prefs;

    @Bean
    ValnotraRestClient restClient;

    @ViewById(R.id.dialog_velvet_book_kindle_email)
    GothamFontEdittext kindleEmail;


    @ViewById(R.id.dialog_velvet_book_kindle_send_button)
    GothamFontButton sendButton;

    @ViewById(R.id.send_to_kindle_add_sender_email_text)
    TextView sendToKindleAddSenderEmailText ;

    /**
     * Set by bindViews; sendBookToKindle reads its book number, so binding must happen before the
     * send button is used.
     */
    private BookshelfEntity bookItem;

    public DialogBookSendToKindle(Context context) {
        super(context);
    }

    public DialogBookSendToKindle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogBookSendToKindle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Click(R.id.dialog_velvet_book_kindle_send_button)
    @Background
    void sendBookToKindle() {
        Context context = getContext();
        // With no network nothing is sent and the stored address is not touched.
        if (!HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(context))) {
            showErrorNotification("No Internet connection.");
            return;
        }
        try {
            // The stored address decides whether the typed one must be registered first.
            String previousEmail = prefs.kindleEmailAddress().get();
            String currentEmail = kindleEmail.getText().toString();
            if (currentEmail.contains("@")) {
                showErrorNotification("valid address");
                return;
            }

            // Only when no address is stored is the typed value registered with the server; once
            // one is stored, later sends skip this block. Example: stored "" and typed "reader1"
            // posts a settings update with kindle name "reader1", then stores "reader1".
            if (previousEmail == null || previousEmail.length() <= 0) {

                // An empty field with nothing stored stops here, before any request.
                if (currentEmail.length() <= 0) {
                    showErrorNotification("Please input kindle name");
                    return;
                } else {
                    ProfileSettingsRequestEntity request = new ProfileSettingsRequestEntity(ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext())),
                            SessionHelper.getSessionToken(context,Preferences.getInstance().getCurrentUserId()));
                    request.setKindleName(currentEmail);
                    // The local save comes only after this call returns; if it throws, the catch
                    // below shows the error and the preference stays empty, so the next attempt
                    // registers again.
                    restClient.postSettingsUpdate(request);
                    prefs.edit().kindleEmailAddress().put(request.getKindleName()).apply();
                }
            }

            // The body carries only the device ID and the current user's session token; no address
            // is part of this request.
            BaseRequestEntity request = new BaseRequestEntity(ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext())),SessionHelper.getSessionToken(context,Preferences.getInstance().getCurrentUserId()));
            restClient.sendBookToKindle(bookItem.getBookNumber(), request);
            // Reached only when every request above returned without throwing.
            showSuccessfulNotification();
        } catch (Exception e) {
            // A failure in any request or in the book lookup is turned into a message by
            // ValnotraUtils and shown as a toast.
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }
    }

    /**
     * Posted to the main thread, since toasts and the overlay call need the UI thread and the
     * caller runs in the background.
     */
    @UiThread
    void showSuccessfulNotification() {
        // No toast is shown while the hosting activity is finishing.
        if (getContext() != null && !ValnotraUtils.getActivity(getContext()).isFinishing()) {
            Toast.makeText(ValnotraUtils.getActivity(getContext()), "The book was successfully sent to Kindle.", Toast.LENGTH_SHORT).show();
            // Static handle to the open details overlay; after a success it is reset to its
            // initial dialog, and nothing happens when no overlay is set.
            if (BookDetailsOverlay.g_bookDetailsOverlay != null) {
                BookDetailsOverlay.g_bookDetailsOverlay.enableInitialDialog();
            }
        }
    }

    @UiThread
    void showErrorNotification(String errorMessage) {
        if (getContext() != null && !ValnotraUtils.getActivity(getContext()).isFinishing()) {
            Toast.makeText(ValnotraUtils.getActivity(getContext()), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must be called after inflation, since it writes to injected views. The canBeSentToKindle
     * check runs last and overrides the field state set from the stored address, so a sendable
     * book always gets an editable field and an enabled button.
     */
    public void bindViews(BookshelfEntity item) {
        bookItem = item;

        String address = prefs.kindleEmailAddress().get();
        kindleEmail.setText(address);
        if (address.length() > 0) {
            kindleEmail.setEnabled(false);
        } else {
            kindleEmail.setEnabled(true);
        }

        if (bookItem.isCanBeSentToKindle()) {
            kindleEmail.setEnabled(true);
            sendButton.setEnabled(true);
        } else {
            kindleEmail.setEnabled(false);
            sendButton.setEnabled(false);
        }

        // Starts the sender-address lookup on a background thread; the hint text stays in its
        // layout state until a result arrives.
        fetchSendToKindleSenderEmail();

    }

    /**
     * The locally cached sender address wins; only when it is null or empty is the profile
     * endpoint called. No network or a failed request leaves the hint unchanged. A fetched value
     * is shown but not written back here, so each bind with an empty cache asks the server again.
     */
    @Background
    protected void fetchSendToKindleSenderEmail() {
        String sendToKindleSenderEmail = Preferences.getInstance().getSendToKindleSenderEmail();
        if (sendToKindleSenderEmail != null && !sendToKindleSenderEmail.isEmpty()) {
            setSendToKindleAddSenderEmailText(sendToKindleSenderEmail);
        } else {
            if (!HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext()))) {
                return;
            }
            try {
                ProfileDataResponseEntity response = restClient.getProfileData(ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext())),SessionHelper.getSessionToken(getContext(),Preferences.getInstance().getCurrentUserId()));
                sendToKindleSenderEmail = response.getSendToKindleSenderEmail();
                setSendToKindleAddSenderEmailText(sendToKindleSenderEmail);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Makes the hint visible and fills the string resource's format argument with the sender
     * address.
     */
    @UiThread
    protected void setSendToKindleAddSenderEmailText(String senderEmail) {
        sendToKindleAddSenderEmailText.setVisibility(View.VISIBLE);
        sendToKindleAddSenderEmailText.setText(
                getResources().getString(R.string.send_to_kindle_add_sender_email_message,senderEmail)
        );
    }
}
