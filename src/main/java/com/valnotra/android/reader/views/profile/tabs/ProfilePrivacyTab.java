/*
 * Shows the user's privacy switches, fills them from a server settings response and, on save,
 * posts the checked states to the server and copies them into shared preferences. bindViews must
 * run after view injection and before any save, because it also registers the profile request
 * interceptor on the REST client's template. A save click builds the request on the UI thread,
 * shows a wait dialog and hands the request to a background post. The result comes back on the UI
 * thread, where the success or error path dismisses that same dialog through the waitDialog field
 * and shows a toast. Local preferences change only after the post returns without an exception.
 */
package com.valnotra.android.reader.views.profile.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.request.profile.ProfileSettingsRequestEntity;
import com.valnotra.android.reader.model.response.profile.ProfileSettingsResponseEntity;
import com.valnotra.android.reader.network.ProfileRequestInterceptor;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontCheckBox;

import o.chooseSubject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup
public class ProfilePrivacyTab extends LinearLayout {
    /**
     * Passed to extractRestExceptionInfo when a post fails, to build the error message.
     */
    public static final String TAG = "ProfilePrivacyTab";

    @Bean
    ValnotraRestClient restClient;

    @Pref
    ValnotraPrefs_ prefs;

    @ViewById(R.id.views_profile_privacy_tab_switch_is_public)
    GothamFontCheckBox booksPublicByDefault;

    @ViewById(R.id.views_profile_privacy_tab_switch_bookmarks)
    GothamFontCheckBox bookmarksSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_highlight)
    GothamFontCheckBox highlightSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_my_take)
    GothamFontCheckBox mytakeSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_borrow)
    GothamFontCheckBox borrowSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_lend)
    GothamFontCheckBox lendSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_weekly_stat_notification)
    GothamFontCheckBox weeklyStatSentToBranch;

    @ViewById(R.id.views_profile_privacy_tab_switch_books_not_shareable)
    GothamFontCheckBox booksAreNotShareable;

    @ViewById(R.id.views_profile_privacy_tab_switch_post_to_social)
    GothamFontCheckBox postToSocial;

    @ViewById(R.id.views_profile_privacy_tab_save)
    GothamFontButton saveButton;

    /**
     * Set when a save starts and cleared by dismissWaitDialog once a success or error notification
     * runs.
     */
    protected ExtendedWaitDialogWrapper waitDialog;

    public ProfilePrivacyTab(Context context) {
        super(context);
    }

    public ProfilePrivacyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePrivacyTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies each privacy flag from the response into its checkbox, one to one. saveSettings later
     * reads these checkbox states back, so the boxes must be bound before the user can save.
     */
    public void bindViews(ProfileSettingsResponseEntity settingsResponse) {
        // Adds the interceptor to the client's rest template, so later calls such as
        // postSettingsUpdate go through it.
        restClient.getRestTemplate().getInterceptors().add(new ProfileRequestInterceptor());
        ProfileSettingsResponseEntity.PrivacySettings settings = settingsResponse.getPrivacySettings();
        booksPublicByDefault.setChecked(settings.isPrivacyPublicBooks());
        bookmarksSentToBranch.setChecked(settings.isPrivacyBookmarks());
        highlightSentToBranch.setChecked(settings.isPrivacySendHighlights());
        mytakeSentToBranch.setChecked(settings.isPrivacySendTakes());
        borrowSentToBranch.setChecked(settings.isPrivacySendBorrows());
        lendSentToBranch.setChecked(settings.isPrivacySendLends());
        weeklyStatSentToBranch.setChecked(settings.isPrivacySendStatistics());
        booksAreNotShareable.setChecked(settings.isPrivacyBooksNotShareable());
        postToSocial.setChecked(settings.isPrivacyPostToSocial());
    }

    /**
     * Runs on the UI thread when the save button is tapped. Without a network connection it only
     * shows a toast and sends nothing.
     */
    @Click(R.id.views_profile_privacy_tab_save)
    void saveSettings() {
        if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext()))) {
            String deviceID = ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext()));
            // The request carries the device ID and a value built from the context and the current
            // user id.
            ProfileSettingsRequestEntity requestEntity = new ProfileSettingsRequestEntity(
                    deviceID,
                    chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId()));
            // Checkbox states are passed by position, in the same order bindViews reads the
            // matching getters. That order has to stay in step with the constructor's parameters.
            requestEntity.setPrivacySettings(new ProfileSettingsResponseEntity.PrivacySettings(
                    booksPublicByDefault.isChecked(),
                    bookmarksSentToBranch.isChecked(),
                    highlightSentToBranch.isChecked(),
                    mytakeSentToBranch.isChecked(),
                    borrowSentToBranch.isChecked(),
                    lendSentToBranch.isChecked(),
                    weeklyStatSentToBranch.isChecked(),
                    booksAreNotShareable.isChecked(),
                    postToSocial.isChecked()));
            waitDialog = ValnotraUtils.getWaitDialog(ValnotraUtils.getActivity(getContext()), "Requesting…\nPlease wait.", false,
                    1133);
            // The dialog is shown and stored in waitDialog before the background call starts, so
            // either notification can dismiss it.
            waitDialog.show();

            postUserSettingsUpdate(requestEntity);
        } else {
            Toast.makeText(ValnotraUtils.getActivity(getContext()), "No Internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs off the UI thread because the REST call blocks. Any exception, including one thrown by
     * the local save, goes to the error path. Preferences are written only if the post itself did
     * not throw.
     */
    @Background
    void postUserSettingsUpdate(ProfileSettingsRequestEntity profileSettingsEntity) {
        try {
            restClient.postSettingsUpdate(profileSettingsEntity);
            saveSettingsLocally(profileSettingsEntity.getPrivacySettings());

            showSuccessfulNotification();
        } catch (Exception e) {
            String errorInfo = ValnotraUtils.extractRestExceptionInfo(TAG, e);
            showErrorNotification(errorInfo);
        }
    }

    /**
     * Each flag is written with its own editor and apply call, so each write is queued
     * asynchronously rather than committed as one batch.
     */
    void saveSettingsLocally(ProfileSettingsResponseEntity.PrivacySettings privacySettings) {
        prefs.edit().areBooksPublic().put(privacySettings.isPrivacyPublicBooks()).apply();
        prefs.edit().areBookmarksSentToBranch().put(privacySettings.isPrivacyBookmarks()).apply();
        prefs.edit().areHighlightsSentToBranch().put(privacySettings.isPrivacySendHighlights()).apply();
        prefs.edit().isMyTakeSentToBranch().put(privacySettings.isPrivacySendTakes()).apply();
        prefs.edit().isBorrowNotificationSentToBranch().put(privacySettings.isPrivacySendBorrows()).apply();
        prefs.edit().isLendNotificationSentToBranch().put(privacySettings.isPrivacySendLends()).apply();
        prefs.edit().areStatisticsSentToBranch().put(privacySettings.isPrivacySendStatistics()).apply();
        // Stored inverted: a checked "not shareable" box, which is true, is saved as
        // areBooksShareable = false.
        prefs.edit().areBooksShareable().put(!privacySettings.isPrivacyBooksNotShareable()).apply();
        prefs.edit().areNotificationsSentToSocial().put(privacySettings.isPrivacyPostToSocial()).apply();
    }

    /**
     * Does nothing, not even dismissing the dialog, when the context is gone or the activity is
     * finishing, so no toast appears on a closing screen.
     */
    @UiThread
    void showSuccessfulNotification() {
        if (getContext() == null || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }

        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), "Your profile was successfully saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message extracted from the failed request, with the same early return as the
     * success path.
     */
    @UiThread
    void showErrorNotification(String errorInfo) {
        if (getContext() == null || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }

        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), errorInfo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    protected void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
