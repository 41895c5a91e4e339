/*
 * Shows and edits a signed-in user's account data on a profile tab: the bio text, a password
 * change, and a summary of the saved payment card. After the generated subclass injects the views,
 * initViews hides both payment containers, shows a loading label and starts fetchPaymentMethodInfo
 * on a background thread. That method posts its result back to the UI thread, which picks one
 * container to show. bindViews stores the profile response and activity that saveAccount and
 * signoutAccount read, so it must run first. saveAccount builds a request, shows a wait dialog and
 * hands off to postUserProfileUpdate, whose success or error callback dismisses that dialog and
 * toasts the outcome.
 */
package com.valnotra.android.reader.views.profile.tabs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.dialogs.BankCardInfoDialog;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.request.profile.ProfileDataRequestEntity;
import com.valnotra.android.reader.model.response.payment.PaymentInfoEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.network.ProfileRequestInterceptor;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;

import o.chooseSubject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.view_profile_account_tab)
public class ProfileAccountTab extends LinearLayout {

    public static final String TAG = ProfileAccountTab.class.getSimpleName();
    @ViewById
    GothamFontEdittext bioEditText;

    @ViewById
    GothamFontEdittext oldPasswordEditText;

    @ViewById
    GothamFontEdittext confirmPasswordEditText;

    @ViewById
    GothamFontEdittext newPasswordEditText;

    @ViewById
    GothamFontTextView existingCardNumber;

    @ViewById
    GothamFontButton saveButton;

    @ViewById
    LinearLayout noPaymentMethodContainer;

    @ViewById
    LinearLayout existingPaymentMethodContainer;

    @Pref
    ValnotraPrefs_ prefs;

    @RestService
    ValnotraRestClient restClient;

    Activity activity;

    /**
     * Set by bindViews. saveAccount copies the full name and email from it unchanged, so those two
     * values are sent back exactly as they were received.
     */
    private ProfileDataResponseEntity profileDataResponsEntity;

    /**
     * Set by saveAccount and cleared only through dismissWaitDialog, which the UI-thread callbacks
     * call.
     */
    protected ExtendedWaitDialogWrapper waitDialog;

    @AfterViews
    protected void initViews() {

        // Each of the four editable fields gets the same key listener. A Back key-down only clears
        // that field's focus and is reported as consumed, so the first Back leaves the field
        // instead of reaching the activity. Key-up events and other keys fall through. The null
        // checks let a layout without a given field still initialise.
        if (this.bioEditText != null) {
            this.bioEditText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        bioEditText.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }

        if (this.oldPasswordEditText != null) {
            this.oldPasswordEditText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        oldPasswordEditText.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }

        if (this.newPasswordEditText != null) {
            this.newPasswordEditText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                       newPasswordEditText.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }

        if (this.confirmPasswordEditText != null) {
            this.confirmPasswordEditText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        confirmPasswordEditText.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }

        //payment info
        noPaymentMethodContainer.setVisibility(GONE);
        // Both containers start hidden so neither shows until fetchPaymentMethodInfo decides. The
        // card label shows a loading text in the meantime.
        existingPaymentMethodContainer.setVisibility(GONE);
        existingCardNumber.setText("Loading…");
        // Returns at once, because the generated code runs the fetch on a background thread.
        fetchPaymentMethodInfo();
    }

    public void bindViews(ProfileDataResponseEntity profileDataResponsEntity, Activity activity) {
        this.profileDataResponsEntity = profileDataResponsEntity;
        this.activity = activity;
        // A null profile entity throws here, so callers must pass a loaded response.
        this.bioEditText.setText(profileDataResponsEntity.getBio());

        // Adds a ProfileRequestInterceptor to the rest client's template, so requests sent
        // afterwards, such as the one from postUserProfileUpdate, pass through it.
        this.restClient.getRestTemplate().getInterceptors().add(new ProfileRequestInterceptor());
    }

    @Click
    void saveAccount() {
        // The new and confirm fields are compared as plain strings, so two empty fields count as a
        // match and the request is sent with an empty new password. On a mismatch both fields are
        // cleared and nothing is sent.
        if (newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
            if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext()))) {
                String deviceId = ValnotraUtils.getDeviceID(
                        ValnotraUtils.getActivity(getContext()));
                // The user id is the current id from Preferences passed with the context through
                // chooseSubject.RemoteActionCompatParcelizer. fetchPaymentMethodInfo and the
                // connection tab derive it the same way.
                String userId = chooseSubject.RemoteActionCompatParcelizer(
                        getContext(), Preferences.getInstance().getCurrentUserId());
                String fullName = profileDataResponsEntity.getFullName();
                String email = profileDataResponsEntity.getEmail();
                String bio = bioEditText.getText().toString();
                // oldPasswordEditText may be missing from the layout; in that case an empty
                // current password is sent.
                String currentPassword = (oldPasswordEditText != null) ? oldPasswordEditText.getText().toString() : "";
                String newPassword = newPasswordEditText.getText().toString();

                ProfileDataRequestEntity profileDataRequestEntity =
                        new ProfileDataRequestEntity(deviceId, userId, fullName, email, bio, currentPassword, newPassword);

                // The dialog is stored in waitDialog before the background call starts, so
                // whichever callback runs can dismiss it.
                waitDialog = ValnotraUtils.getWaitDialog(ValnotraUtils.getActivity(getContext()),
                        "Requesting\u2026\nPlease wait.",
                        false,
                        1132);
                waitDialog.show();

                // Returns immediately, and the REST call runs on a background thread.
                postUserProfileUpdate(profileDataRequestEntity);
            } else {
                Toast.makeText(ValnotraUtils.getActivity(getContext()), "No Internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ValnotraUtils.getActivity(getContext()), "Passwords doesn't match", Toast.LENGTH_SHORT).show();
            newPasswordEditText.setText("");
            confirmPasswordEditText.setText("");
        }
    }

    @Click
    void signoutAccount() {
        // Sign-out does nothing until bindViews supplies an activity. After that, the stored
        // activity is cast to HomeActivity_, so binding with any other activity type throws
        // ClassCastException here.
        if (activity == null) {
            return;
        }
        final HomeActivity_ homeActivity;
        homeActivity = (HomeActivity_) activity;
        homeActivity.signOutAccount();
    }

    @Background
    void postUserProfileUpdate(ProfileDataRequestEntity profileDataRequestEntity) {
        // Any exception from the REST call, not only a network error, takes the error path. The
        // toast text comes from ValnotraUtils.extractRestExceptionInfo.
        try {
            restClient.postProfileUpdate(profileDataRequestEntity);
            // Reached only when postProfileUpdate returns without throwing. Its response is not
            // read.
            showSuccessfulNotification();
        } catch (Exception e) {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }
    }

    @UiThread
    void showSuccessfulNotification() {
        // Runs on the UI thread. If the context is gone or the activity is finishing, it returns
        // before dismissing, so the dialog is left alone on a closing activity.
        if ((getContext() == null) || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }
        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), "Your profile was successfully updated", Toast.LENGTH_SHORT).show();


    }

    @UiThread
    void showErrorNotification(String msg) {
        if ((getContext() == null) || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }
        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing.
     */
    protected void dismissWaitDialog() {
        if (null != this.waitDialog) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
    }

    @Click
    void addPaymentNowClicked() {
        // Both payment buttons open the same BankCardInfoDialog with a null argument, and only
        // while the host activity is not finishing. The host must be a HomeActivity_ for the
        // fragment-manager cast to work.
        Activity currentActivity = ValnotraUtils.getActivity(getContext());
        if (currentActivity != null && !currentActivity.isFinishing()) {
            BankCardInfoDialog dialogFragment = BankCardInfoDialog.newInstance(null);

            dialogFragment.show(((HomeActivity_) ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(), "bank_card_info_dialog");
        }
    }

    @Click
    void addPaymentClicked() {
        // Same flow as addPaymentNowClicked, bound to the other payment button in the layout.
        Activity currentActivity = ValnotraUtils.getActivity(getContext());
        if (currentActivity != null && !currentActivity.isFinishing()) {
            BankCardInfoDialog dialogFragment = BankCardInfoDialog.newInstance(null);

            dialogFragment.show(((HomeActivity_) ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(), "bank_card_info_dialog");
        }
    }

    /**
     * Runs off the UI thread. A null response shows the no-payment container. Without a network
     * both containers stay hidden and the placeholder text remains. Exceptions are shown as a toast
     * and the no-payment container is shown.
     */
    @Background
    protected void fetchPaymentMethodInfo() {
        try {
            if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext()))) {
                // The lookup is keyed by the device id and the same derived user id that
                // saveAccount uses.
                PaymentInfoEntity paymentInfo = restClient.getPaymentInformation(ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext())), chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId()));
                if (paymentInfo == null) {
                    showNoPaymentMethodContainer();
                } else {
                    showExistingPaymentMethodContainer(paymentInfo);
                }

            } else {
                existingPaymentMethodContainer.setVisibility(GONE);
                noPaymentMethodContainer.setVisibility(GONE);
            }
        } catch (final Exception e) {
            // Both calls are posted to the UI thread in this order, so a failed lookup shows an
            // error toast and then the no-payment container.
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
            showNoPaymentMethodContainer();
        }
    }

    @UiThread
    public void showNoPaymentMethodContainer() {
        existingPaymentMethodContainer.setVisibility(GONE);
        noPaymentMethodContainer.setVisibility(VISIBLE);
    }

    @UiThread
    public void showExistingPaymentMethodContainer(PaymentInfoEntity paymentInfo) {
        existingPaymentMethodContainer.setVisibility(VISIBLE);
        noPaymentMethodContainer.setVisibility(GONE);
        // Masks all but the last four digits. For example, a card ending 4242 shows
        // ****-****-****-4242.
        existingCardNumber.setText(String.format("****-****-****-%s", paymentInfo.getCardLast4Digits()));
    }

    /**
     * Plain view constructors; injection and initViews happen in the generated subclass, not here.
     */
    public ProfileAccountTab(Context context) {
        super(context);
    }

    public ProfileAccountTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileAccountTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
