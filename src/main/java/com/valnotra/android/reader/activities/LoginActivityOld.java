package com.valnotra.android.reader.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.IncorrectCredentialsEvent;
import com.valnotra.android.reader.bus.events.ToastMessageEvent;
import com.valnotra.android.reader.bus.events.requests.GetAppUpdateInformationRequestEvent;
import com.valnotra.android.reader.bus.events.requests.login.AuthenticationFacebookUserRequestEvent;
import com.valnotra.android.reader.bus.events.requests.login.AuthenticationTwitterUserRequestEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.fragments.login.ValnotraAdditionalUserInfo_;
import com.valnotra.android.reader.fragments.login.SocialSignInFragment_;
import com.valnotra.android.reader.model.request.login.RequestAuthTokenRequestEntity;
import com.valnotra.android.reader.model.response.login.TokenResponseEntity;
import com.valnotra.android.reader.network.ValnoTraRequestInterceptor;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import o.waitForCancelFinishedLocked;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Listener objects are handed to BusProvider through onTransact and later through asInterface,
 * paired by lifecycle: the auth listeners in onCreate/onDestroy, toast listeners in
 * onStart/onStop, and the update listener in onResume/onPause.
 */
public class LoginActivityOld extends FragmentActivity {
    public static String TAG = "LoginActivityOld";

    /**
     * Latch for the first missing-field response: while true, the next birthdate or email error
     * copies its flags into the two fields below; resetRequirements sets it back.
     */
    private boolean additionalRequirementsNeeded = true;
    private boolean emailRequired = false;
    private boolean birthdayRequired = false;

    /**
     * Created only in initView; onActivityResult forwards Facebook results to it only when it is
     * non-null.
     */
    CallbackManager callbackManager;
    /**
     * Created only when no Twitter session is active; it is kept so onActivityResult can pass the
     * authorization result back to it.
     */
    TwitterAuthClient twitterAuthClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the fragment manager restores no
        // earlier fragments, so the screen always starts from a fresh state.
        super.onCreate(null);

        // Large screens follow the sensor, and all others are locked to portrait.
        if (getResources().getBoolean(R.bool.large_screen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getAppUpdateInformationRequest = new GetAppUpdateInformationRequestEvent(null);
        onAuthenticationFacebookUserResponseListener = new Object() {

            @waitForCancelFinishedLocked
            public void onAuthenticationFacebookUserResponse(AuthenticationFacebookUserRequestEvent.Response response) {
                // The bus may deliver responses meant for other senders; the identity check keeps
                // only answers to requests this activity instance sent.
                if (LoginActivityOld.this != response.sender) {
                    return;
                }

                // Facebook responses carry only fbToken, so both Twitter arguments are null; the
                // Twitter listener below does the opposite.
                onAuthenticationSocialNetworkUserResponse(response.success, response.birthdateError, response.emailError, response.errorMsg, response.fbToken, null, null);

            }
        };

        onAuthenticationTwitterUserResponseListener = new Object() {

            @waitForCancelFinishedLocked
            public void onAuthenticationTwitterUserResponse(AuthenticationTwitterUserRequestEvent.Response response) {
                if (LoginActivityOld.this != response.sender) {
                    return;
                }

                onAuthenticationSocialNetworkUserResponse(response.success, response.birthdateError, response.emailError, response.errorMsg, null, response.twToken, response.twSecret);
            }
        };
        BusProvider.getInstance().onTransact(onAuthenticationFacebookUserResponseListener);
        BusProvider.getInstance().onTransact(onAuthenticationTwitterUserResponseListener);

        // A user who is already signed in, or who arrives through an auth link, leaves this screen
        // before any login UI is used.
        maybeRequestAuthToken();
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().asInterface(onAuthenticationFacebookUserResponseListener);
        BusProvider.getInstance().asInterface(onAuthenticationTwitterUserResponseListener);
        super.onDestroy();
    }

    private Object onAuthenticationFacebookUserResponseListener;
    private Object onAuthenticationTwitterUserResponseListener;

    @Override
    public void onStart() {
        super.onStart();
        mOnToastMessageEventListener = new Object() {
            @waitForCancelFinishedLocked
            public void onToastMessageEvent(final ToastMessageEvent event) {
                // The event may arrive off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMessage(event.message);
                    }
                });
            }
        };

        incorrectCredentialsEventListener = new Object(){
            @waitForCancelFinishedLocked
            public void onIncorrectCredentialsEvent(final IncorrectCredentialsEvent event){
                showToastMessage("Incorrect credentials");
            }
        };

        BusProvider.getInstance().onTransact(mOnToastMessageEventListener);
        BusProvider.getInstance().onTransact(incorrectCredentialsEventListener);
    }

    private Object mOnToastMessageEventListener;
    private Object incorrectCredentialsEventListener;
    @Override
    public void onStop() {
        super.onStop();
        // Each call is wrapped in its own try/catch so an IllegalArgumentException from the first
        // does not skip the second.
        try {
            BusProvider.getInstance().asInterface(mOnToastMessageEventListener);
        } catch (IllegalArgumentException e){
            e.getMessage();
        }

        try {
            BusProvider.getInstance().asInterface(incorrectCredentialsEventListener);
        }catch (IllegalArgumentException e){
            e.getMessage();
        }
    }

    @Override
    public void onBackPressed() {
        ValnoTraApplication_ application = (ValnoTraApplication_) getApplication();
        // Records a quit timestamp on the application before the default back handling closes the
        // activity.
        application.putAppQuitTS();
        super.onBackPressed();
    }

    void initView() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the raw token string goes to the server; birthdate and email stay
                        // null until the additional-info form supplies them.
                        String accessToken = loginResult.getAccessToken().getToken();
                        sendFacebookAuthenticationRequest(accessToken, null, null);
                    }

                    @Override
                    public void onCancel() {
                        showToastMessage("Login Cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        showToastMessage(exception.getMessage());
                    }
                });

        getAppUpdateInformationResponseListener = new Object() {
            @waitForCancelFinishedLocked
            public void getAppUpdateInformationResponse(GetAppUpdateInformationRequestEvent.Response response) {
                // Responses that arrive while the activity is finishing are dropped, so no update
                // screen is started from a closing login.
                if (isFinishing()) {
                    return;
                }

                // The request object decides whether this response belongs to its own pending
                // request; if it does not, the response is ignored.
                if (!getAppUpdateInformationRequest.handleResponse(response)) {
                    return;
                }

                if (response != null) {
                    // Every result other than NO_UPDATE_NEEDED opens the update screen;
                    // startAppUpdateActivity decides whether this activity also closes.
                    if (Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED != response.checkResult) {
                        startAppUpdateActivity(response.checkResult);
                    }
                }
            }
        };

        // The interceptor is added to the REST client's template, so later calls such as
        // requestAuthToken go through it.
        restClient.getRestTemplate().getInterceptors().add(new ValnoTraRequestInterceptor());

        currentFragmentLogin = new SocialSignInFragment_();
        getSupportFragmentManager().getDefaultImpl().onTransact(R.id.login_fragment_container, currentFragmentLogin).asInterface();
    }

    public void sendFacebookAuthenticationRequest(String fbToken, @Nullable String birthdate, @Nullable String email) {
        // Without a network, no request is sent and no wait dialog appears; the toast is the only
        // feedback.
        if (HttpUtils.isNetworkAvailable(this)) {
            BusProvider.getInstance().getDefaultImpl(new AuthenticationFacebookUserRequestEvent.Request(
                    this, fbToken, birthdate, email));
            // Shows a non-cancelable dialog, which stays until
            // onAuthenticationSocialNetworkUserResponse dismisses it.
            showWaitDialog(false, 1184, null);
        } else {
            showToastMessage("No Internet connection.");
        }
    }

    /**
     * Shared by both networks: the token pair that is not null identifies which network the
     * additional-info fragment resubmits to.
     */
    protected void onAuthenticationSocialNetworkUserResponse(boolean success, boolean birthdateError, boolean emailError, String errorMsg, String fbToken, String twToken, String twSecret) {
        dismissWaitDialog();
        if (success) {
            Bundle params = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("social_sign_in", params);

            showToastMessage("You successfully logged in");
            startActivity(new Intent(this, HomeActivity_.class));
            finish();
        } else {
            // A missing birthdate or email is recoverable through the form; any other failure only
            // shows the server message.
            if (birthdateError || emailError) {

                // Only the first missing-field response sets the required flags. For example, if
                // emailError is true and then a later response has only birthdateError, the form
                // still requires email and not birthday until resetRequirements runs.
                if (additionalRequirementsNeeded) {
                    additionalRequirementsNeeded = false;
                    this.emailRequired = emailError;
                    this.birthdayRequired = birthdateError;
                }

                // The toast appears only when the form is already showing, meaning a resubmission
                // from it failed; the first switch to the form shows no message.
                if (currentFragmentLogin instanceof ValnotraAdditionalUserInfo_) {
                    showToastMessage(ValnotraUtils.getStringClone(errorMsg));
                }

                // The form is rebuilt every time, so it always carries the latest tokens and the
                // latched requirement flags.
                currentFragmentLogin = ValnotraAdditionalUserInfo_.builder()
                        .emailRequired(emailRequired)
                        .birthdayRequired(birthdayRequired)
                        .fbToken(fbToken)
                        .twToken(twToken)
                        .twSecret(twSecret)
                        .build();
                getSupportFragmentManager().getDefaultImpl().onTransact(R.id.login_fragment_container, currentFragmentLogin).asInterface();
            } else {
                showToastMessage(ValnotraUtils.getStringClone(errorMsg));
            }
        }
    }

    private void showWaitDialog(boolean cancelable, int id, ExtendedWaitDialogWrapper.OnWaitDialogCancelListener listener) {
        // No dialog is created for a finishing activity. Any existing dialog is dismissed first,
        // so only one is ever referenced by waitDialog.
        if (!isFinishing()) {
            dismissWaitDialog();

            waitDialog = ValnotraUtils.getWaitDialog(this, cancelable, id);

            // A cancel listener is attached only when the dialog is cancelable; the calls in this
            // file all pass false and null.
            if (cancelable && listener != null) {
                waitDialog.setOnCancelListener(listener);
            }
            waitDialog.show();
        }
    }
    private void dismissWaitDialog() {
        // While finishing, the dialog is not dismissed and the field keeps its reference.
        if (!isFinishing() && waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and
        // maybeRequestAuthToken would read the old data.
        setIntent(intent);
        maybeRequestAuthToken();
    }

    private Object getAppUpdateInformationResponseListener;

    /**
     * Created in onCreate, told about resume through onResume, and used to send and match
     * update-check requests.
     */
    private GetAppUpdateInformationRequestEvent getAppUpdateInformationRequest;

    private ExtendedWaitDialogWrapper waitDialog;

    @Override
    public void onResume() {
        super.onResume();

        BusProvider.getInstance().onTransact(getAppUpdateInformationResponseListener);
        // Passing resume to the request object lets it handle a response that arrived while the
        // listener was not attached.
        getAppUpdateInformationRequest.onResume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("check_for_update")) {

            // The extra is removed before sending, so the update check runs once per intent and
            // not on every resume.
            getIntent().removeExtra("check_for_update");
            getAppUpdateInformationRequest
                    .sendRequest(new GetAppUpdateInformationRequestEvent.Request(LoginActivityOld.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            BusProvider.getInstance().asInterface(getAppUpdateInformationResponseListener);
        } catch (IllegalArgumentException e){
            e.getMessage();
        }
    }

    protected void startAppUpdateActivity(Constants.UPDATE_CHECK_RESULT updateCheckResult) {
        Intent intent = new Intent(this, AppUpdateActivity_.class);
        intent.putExtra("update_check_result", updateCheckResult.toString());
        startActivity(intent);
        // Only a required update finishes the login screen; for any other result, back returns
        // here.
        if (Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE == updateCheckResult) {
            finish();
        }
    }

    @Pref
    ValnotraPrefs_ prefs;
    Fragment currentFragmentLogin;

    /**
     * Called by the login fragments to swap the visible fragment; the keyboard is hidden first so
     * it does not stay open over the new form.
     */
    public void setCurrentFragmentLogin(Fragment fragment) {
        this.currentFragmentLogin = fragment;
        ValnotraUtils.hideSoftwareKeyboard(this);
        getSupportFragmentManager().getDefaultImpl().onTransact(R.id.login_fragment_container, currentFragmentLogin).asInterface();
    }

    @Bean
    ValnotraRestClient restClient;

    void maybeRequestAuthToken() {
        Uri data = getIntent().getData();

        // A non-empty stored user id counts as signed in, and the auth link is not read at all.
        String userId = Preferences.getInstance(this).getCurrentUserId();
        if (userId != null && !userId.isEmpty()) {
            startActivity(new Intent(this, HomeActivity_.class));
            finish();
            return;
        }


        data = getIntent().getData();
        if (data == null) {
            return;
        }

        // Only links with scheme "valnotra" and host "auth" carry a login code; any other URI is
        // ignored.
        if (!(data.getScheme() != null && data.getScheme().equals("valnotra") && data.getHost() != null && data.getHost().equals("auth"))) {
            return;
        }

        if (data.getPath() == null || data.getPath().isEmpty()) {
            return;
        }

        // The path is "/<code>"; strip the leading slash
        final String code = data.getPath().substring(1);

        showWaitDialog(false, 1186, null);
        requestAuthToken(code);
    }

    @Background
    void requestAuthToken(String code) {
        try {
            RequestAuthTokenRequestEntity request = new RequestAuthTokenRequestEntity(ValnotraUtils.getDeviceID(this), code);

            TokenResponseEntity response = restClient.requestAuthToken(request);

            // A response with no token is handled like a failure: stored tokens are cleared, and
            // the user stays on the login screen with no message.
            if (response == null || response.getToken() == null) {
                dismissWaitDialog();
                Preferences.getInstance(this).removeTokens();
                return;
            }

            String token = response.getToken();

            // The profile is fetched with the new token before the sign-in is reported, so Home
            // opens after that call returns.
            restClient.getProfileData(ValnotraUtils.getDeviceID(this), token);
            showSignInNotification();
        } catch (Exception e) {
            String errorMessage = ValnotraUtils.extractRestExceptionInfo(TAG, e);
            showErrorNotification(errorMessage);

            Preferences.getInstance(this).removeTokens();
        }
    }

    @UiThread
    public void showSignInNotification() {
        dismissWaitDialog();
        Bundle params = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("sign_in", params);
        Toast.makeText(this, "You successfully logged in", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, HomeActivity_.class));
        finish();
    }

    @UiThread
    public void showErrorNotification(String errorMessage) {
        dismissWaitDialog();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void twitterLoginButtonClicked() {
        // An active Twitter session is reused directly; only without one does the user go through
        // authorization.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

        if (session == null) {
            twitterAuthClient = new TwitterAuthClient();
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    TwitterAuthToken authToken = twitterSessionResult.data.getAuthToken();
                    sendTwitterAuthenticationRequest(authToken.token, authToken.secret, null, null);
                }

                @Override
                public void failure(TwitterException exception) {
                    // On a failed authorization, nothing is shown to the user and no request is
                    // sent.
                    exception.getMessage();
                }
            });
            return;
        }

        TwitterAuthToken authToken = (TwitterAuthToken) session.getAuthToken();
        sendTwitterAuthenticationRequest(authToken.token, authToken.secret, null, null);
    }

    public void sendTwitterAuthenticationRequest(String twToken, String twSecret, @Nullable String birthdate, @Nullable String email) {
        if (HttpUtils.isNetworkAvailable(this)) {
            BusProvider.getInstance().getDefaultImpl(new AuthenticationTwitterUserRequestEvent.Request(
                    this, twToken, twSecret, birthdate, email));
            // The dialog id differs from the Facebook one (1184) and the deep-link one (1186).
            showWaitDialog(false, 1185, null);
        } else {
            showToastMessage("No Internet connection.");
        }
    }

    public void facebookLoginButtonClicked() {
        // Results come back through onActivityResult into callbackManager and then to the callback
        // registered in initView.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    public void showToastMessage(String message) {
        // Toasts for a finishing activity are skipped.
        if (!isFinishing())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both clients get every result, and each one is null-checked because it is created only
        // after its own login flow starts.
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Restores the defaults, so the next missing-field response sets the email and birthday
     * requirements again.
     */
    public void resetRequirements() {
        additionalRequirementsNeeded = true;
        emailRequired = false;
        birthdayRequired = false;
    }
}
