/*
 * Email sign-in in two steps. The first sign-in tap, while the password row is hidden, sends the
 * email to the auth-challenge endpoint on a background thread. A "password" reply reveals the
 * password row with the email echoed above it, and a "web" reply opens the returned URL. A later
 * tap with the password visible shows progress and re-subscribes to AuthViewModel's error and
 * status data. Links switch to the sign-up or social fragments or open a password page in a
 * browser. Background work reaches the UI only through @UiThread methods, and the progressDialog
 * field is shared by both threads.
 */
package com.valnotra.android.reader.fragments.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.LoginActivityOld;
import com.valnotra.android.reader.activities.LoginActivityOld_;
import com.valnotra.android.reader.model.response.login.AuthChallengeResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.reader.auth.AuthViewModel;
import com.valnotra.reader.domain.model.response.AuthResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * Sign In fragment.
 * Multi step authentication using challenges resolved by RestService.
 *
 */
@EFragment(R.layout.fragment_sign_in)
public class ValnotraSignInFragment extends Fragment {

    public final static String TAG = "ValnotraSignInFragment";

    @ViewById
    View
            passwordContainer;

    @ViewById
    View
            emailContainer;

    @ViewById
    View
            emailBackContrainer;

    @ViewById
    EditText
            emailEdit
            ;

    @ViewById
    EditText
            passwordEdit;

    @ViewById
    TextView
            emailBack;

    @ViewById
    GothamFontTextView
            signUpLink;

    @ViewById
    GothamFontButton
            signInButton;

    @ViewById
    GothamFontTextView
            switchToSocialLogin;

    @ViewById
    GothamFontTextView
            switchToForgotPassword;

    @RestService
    ValnotraRestClient
            restClient;

    @Pref
    ValnotraPrefs_
            prefs;

    /**
     * Set on the UI thread and cleared by dismissProgressDialog, which also runs from
     * sendChallengeRequest on a background thread.
     */
    private ProgressDialog progressDialog;

    private AsynchronousOperationDelayTimer mAsyncTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    protected void init() {
        mAsyncTimer = new AsynchronousOperationDelayTimer();
    }

    @Click(R.id.signup_link)
    void onSignUpLinkClicked() {

        if(!mAsyncTimer.onTransact()){
            return;
        }

        LoginActivityOld_ activity = (LoginActivityOld_) getActivity();

        if(activity == null || activity.isFinishing())
            return;

        activity.setCurrentFragmentLogin(new ValnotraSignUpFragment_());
    }

    @Click(R.id.signin_switch_to_signup)
    void onSwitchToSocialLoginButtonClicked() {

        if(!mAsyncTimer.onTransact()){
            return;
        }

        LoginActivityOld_ activity = (LoginActivityOld_) getActivity();

        if(activity == null || activity.isFinishing())
            return;

        activity.setCurrentFragmentLogin(new SocialSignInFragment_());
    }

    /**
     * Opens the page only if some installed activity resolves the intent; otherwise the tap does
     * nothing.
     */
    @Click(R.id.forgot_password_link)
    void onSwitchToForgotPassword() {

        if(!mAsyncTimer.onTransact()){
            return;
        }

        Uri webpage = Uri.parse("https://www.valnotra.com/users/password/new");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Click(R.id.sign_in_button)
    void onSignInButtonClicked() {
        if(!mAsyncTimer.onTransact()){
            return;
        }

        String emailAddress = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        // An empty email is reported first, at either step. The password row's visibility then
        // decides whether this tap starts the challenge or submits.
        if (emailAddress.length() == 0) {
            showErrorNotification("Email can't be blank");
        }
        // Password field not shown yet: ask the server which challenge applies to this email
        else if (passwordContainer.getVisibility() == View.GONE) {

            // The network is checked before the dialog is shown, so an offline tap leaves no
            // dialog open.
            if(!HttpUtils.isNetworkAvailable(getActivity())){
                Toast.makeText(getActivity(), getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = ValnotraUtils.getProgressDialog(getActivity());
            progressDialog.show();
            sendChallengeRequest(emailAddress);
        }
        else if (password.length() == 0) {
            showErrorNotification("Password can't be blank");
        }
        else {

            if(!HttpUtils.isNetworkAvailable(getActivity())){
                Toast.makeText(getActivity(), getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
                return;
            }

            // Dismisses any earlier dialog before replacing the reference, so it is not left on
            // screen with no way to close it.
            dismissProgressDialog();
            progressDialog = ValnotraUtils.getProgressDialog(getActivity());
            progressDialog.show();

            AuthViewModel viewModel = ViewModelCompat.getViewModel(this, AuthViewModel.class, null, null);
            // Removing earlier observers first means repeated taps do not stack duplicates that
            // would show the same toast more than once.
            viewModel.getErrorMessage().removeObservers(this);
            viewModel.getStatusData().removeObservers(this);

            viewModel.getErrorMessage().observe(this, event -> {
                // The toast appears only for events not already handled. The dialog is hidden in
                // either case.
                if (!event.getHandled())
                    Toast.makeText(getActivity(), getString(event.getContentIfNotHandled()), Toast.LENGTH_SHORT).show();
                progressDialog.hide();
            });

            viewModel.getStatusData().observe(this, status -> {

            });
        }
    }

    @Click(R.id.back_container)
    void onEmailBackClicked() {
        passwordContainer.setVisibility(View.GONE);
        emailBackContrainer.setVisibility(View.GONE);
        emailContainer.setVisibility(View.VISIBLE);
        emailEdit.requestFocus();
    }

    @Background
    void sendChallengeRequest(String email) {
        AuthChallengeResponseEntity entity;
        try {
            entity = restClient.getAuthChallenge(ValnotraUtils.getDeviceID(getActivity()), email);
        } catch (Exception e) {
            String errorMessage = ValnotraUtils.extractRestExceptionInfo(TAG, e);
            dismissProgressDialog();
            showErrorNotification(errorMessage);
            return;
        }

        dismissProgressDialog();

        if (entity.getType() != null)
            switch (entity.getType()) {
                case "password":
                    showPassword();
                    break;
                case "web":
                    openWebChallenge(entity.getUrl());
                    break;
            }
    }

    @Background
    void requestProfileAndSave(AuthResponse response) {
        restClient.getProfileData(ValnotraUtils.getDeviceID(getActivity()), response.getToken());

        showSignInNotification();
    }

    @UiThread
    void showPassword() {
        emailContainer.setVisibility(View.GONE);
        emailBack.setText(emailEdit.getText());
        emailBackContrainer.setVisibility(View.VISIBLE);
        passwordContainer.setVisibility(View.VISIBLE);
        passwordEdit.requestFocus();
    }

    @UiThread
    void openWebChallenge(String url) {
        // These @UiThread methods run later than they are posted, so the activity may already be
        // gone or finishing.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @UiThread
    void showSignInNotification() {

        if(getActivity() == null || getActivity().isFinishing())
            return;

        ((LoginActivityOld)getActivity()).showSignInNotification();
    }

    @UiThread
    void showErrorNotification(String error) {

        if(getActivity() == null || getActivity().isFinishing())
            return;

        ((LoginActivityOld)getActivity()).showErrorNotification(error);
    }

    /**
     * Safe to call repeatedly. Nulling the field makes a second call on the success or error path
     * a no-op.
     */
    private void dismissProgressDialog() {
        if (progressDialog == null) return;
        progressDialog.dismiss();
        progressDialog = null;
    }
}
