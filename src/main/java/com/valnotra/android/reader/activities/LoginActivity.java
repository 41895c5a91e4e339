package com.valnotra.android.reader.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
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

import o.BusSubscribe;
import o.FragmentSwitcher;
import o.SessionStore;

/**
 * Responsible for user's login into Valnotra web service.
 *
 */
public class LoginActivity extends FragmentActivity {

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //
    //                constants
    //
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    public static String TAG = "LoginActivity";

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //
    //           injected object
    //
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    ValnotraPrefs_ prefs;

    /**
     * Called synchronously by requestAuthToken for both the token and the profile request;
     * initView adds a ValnoTraRequestInterceptor to the interceptor list of its RestTemplate.
     */
    ValnotraRestClient restClient;

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //
    //          variables
    //
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    private boolean additionalRequirementsNeeded = true;
    /**
     * With additionalRequirementsNeeded, these record which extra fields the first partial-failure
     * response asked for. They are latched once, and only resetRequirements clears them, so later
     * responses cannot change what the additional-info fragment requests.
     */
    private boolean emailRequired = false;
    private boolean birthdayRequired = false;
    /**
     * Created only when a Twitter login starts without an active session; onActivityResult
     * forwards results to it only when it is non-null.
     */
    TwitterAuthClient twitterAuthClient;
    /**
     * Created in initView; onActivityResult hands Facebook login results to it, which then reach
     * the callback registered there.
     */
    CallbackManager callbackManager;
    /**
     * Fragment currently placed in R.id.login_fragment_container; its type decides whether an
     * error toast accompanies the switch to the additional-info form.
     */
    Fragment currentFragmentLogin;

    /**
     * Kept in fields so that onDestroy unregisters the same instances that onCreate registered.
     */
    private Object onAuthenticationFacebookUserResponseListener;
    private Object onAuthenticationTwitterUserResponseListener;

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //
    //           activity lifecycle
    //
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null means the fragment manager restores no saved fragments, so the container is
        // filled afresh each time.
        super.onCreate(null);

        // Large screens may follow the device rotation; all other screens are locked to portrait.
        if (getResources().getBoolean(R.bool.large_screen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The request helper must exist before onResume and onPostResume, because both call it
        // without a null check.
        getAppUpdateInformationRequest = new GetAppUpdateInformationRequestEvent(null);

        // The bus delivers each response to every subscriber, so the sender comparison drops
        // replies meant for another activity instance. The Facebook path passes fbToken and leaves
        // the Twitter token and secret null.
        onAuthenticationFacebookUserResponseListener = new Object() {
            @BusSubscribe
            public void onAuthenticationFacebookUserResponse(AuthenticationFacebookUserRequestEvent.Response event) {
                if (LoginActivity.this != event.sender) {
                    return;
                }
                onAuthenticationSocialNetworkUserResponse(event.success, event.birthdateError, event.emailError, event.errorMsg, event.fbToken, null, null);
            }
        };
        // Mirror of the Facebook listener: this one passes the Twitter token and secret and leaves
        // fbToken null.
        onAuthenticationTwitterUserResponseListener = new Object() {
            @BusSubscribe
            public void onAuthenticationTwitterUserResponse(AuthenticationTwitterUserRequestEvent.Response event) {
                if (LoginActivity.this != event.sender) {
                    return;
                }
                onAuthenticationSocialNetworkUserResponse(event.success, event.birthdateError, event.emailError, event.errorMsg, null, event.twToken, event.twSecret);
            }
        };
        BusProvider.getInstance().register(onAuthenticationFacebookUserResponseListener);
        BusProvider.getInstance().register(onAuthenticationTwitterUserResponseListener);
        // May finish this activity at once when a user id is already stored, or start the code
        // exchange when the intent carries a valid deep link.
        maybeRequestAuthToken();
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so responses can no longer
        // reach a destroyed activity.
        BusProvider.getInstance().unregister(onAuthenticationFacebookUserResponseListener);
        BusProvider.getInstance().unregister(onAuthenticationTwitterUserResponseListener);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fresh listener objects are built on every start. The toast is posted to the UI thread so
        // that a ToastMessageEvent delivered on another thread can still show it.
        mOnToastMessageEventListener = new Object() {
            @BusSubscribe
            public void onToastMessageEvent(final ToastMessageEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastMessage(event.message);
                    }
                });
            }
        };

        incorrectCredentialsEventListener = new Object() {
            @BusSubscribe
            public void onIncorrectCredentialsEvent(IncorrectCredentialsEvent event) {
                // The text is fixed; the event's contents are not read.
                showToastMessage("Incorrect credentials");
            }
        };
        BusProvider.getInstance().register(mOnToastMessageEventListener);
        BusProvider.getInstance().register(incorrectCredentialsEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each unregister has its own catch, so an IllegalArgumentException from the first call
        // neither skips the second unregister nor escapes onStop.
        try {
            BusProvider.getInstance().unregister(mOnToastMessageEventListener);
        } catch (IllegalArgumentException ig) {
            ig.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(incorrectCredentialsEventListener);
        } catch (IllegalArgumentException ig) {
            ig.getMessage();
        }
    }

    @Override
    public void onBackPressed() {
        ((ValnoTraApplication_) getApplication()).putAppQuitTS();
        // The quit timestamp is recorded before the default back handling, which may finish the
        // activity.
        super.onBackPressed();    }

    /**
     * Wires the Facebook login callback, builds the update-check listener that onResume registers,
     * adds the request interceptor and shows SocialSignInFragment_ in the container.
     */
    void initView() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the access token is sent; email and birthdate stay null until the
                        // additional-info step supplies them.
                        sendFacebookAuthenticationRequest(loginResult.getAccessToken().getToken(), null, null);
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
            @BusSubscribe
            public void getAppUpdateInformationResponse(GetAppUpdateInformationRequestEvent.Response event) {
                // A response can arrive after finish(); it is dropped so that no update screen
                // opens from a closing activity.
                if (isFinishing()) {
                    // activity is already finished
                    return;
                }

                // handleResponse must report success first; after that, any result other than
                // NO_UPDATE_NEEDED opens AppUpdateActivity_.
                boolean success = getAppUpdateInformationRequest.handleResponse(event);
                if (success) {
                    if (event != null && Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED != event.checkResult) {
                        startAppUpdateActivity(event.checkResult);
                    }
                }
            }
        };
        // implement interceptor
        restClient.getRestTemplate().getInterceptors().add(new ValnoTraRequestInterceptor());

        // replace placeholder with social sign in fragment
        currentFragmentLogin = new SocialSignInFragment_();
        // Replaces whatever occupies the container, so the social sign-in fragment becomes the
        // only login fragment shown.
        FragmentManager frgManager = getSupportFragmentManager();
        new FragmentSwitcher(frgManager)
                .replace(R.id.login_fragment_container, currentFragmentLogin)
                .commit();
    }

    private ExtendedWaitDialogWrapper waitDialog;
    private Object mOnToastMessageEventListener;
    private Object incorrectCredentialsEventListener;

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //
    //          Authentication section
    //
    ///////////////////////////////////////////
    ///////////////////////////////////////////

    public void sendFacebookAuthenticationRequest(final String fbToken, final String facebookEmail, final String facebookBirthDate) {
        // When offline, nothing is posted and no wait dialog is shown, so the user can retry at
        // once.
        if (HttpUtils.isNetworkAvailable(this)) {
            AuthenticationFacebookUserRequestEvent.Request authFbUserReq = new AuthenticationFacebookUserRequestEvent.Request(this, fbToken, facebookEmail, facebookBirthDate);
            BusProvider.getInstance().post(authFbUserReq);
            // The dialog cannot be cancelled and stays up until
            // onAuthenticationSocialNetworkUserResponse dismisses it.
            showWaitDialog(false, 1184, null);
        } else {
            showToastMessage("No Internet connection.");
        }
    }

    /**
     * The boolean arguments carry the response's birthdateError and emailError flags. Example: a
     * first reply with emailError true and birthdateError false latches emailRequired=true and
     * birthdayRequired=false. A second reply with only birthdateError keeps those values, rebuilds
     * the form asking for email only, and toasts errorDesc because the form is already shown.
     */
    protected void onAuthenticationSocialNetworkUserResponse(boolean success, boolean birthdaySuccess, boolean emailSuccess, String errorDesc, String fbToken, String twToken, String twSecret) {
        // Dismissed first so that each of the three outcomes below starts without the wait dialog.
        dismissWaitDialog();
        if (success) {
            Bundle eventBundle = new Bundle();
            // Logged under social_sign_in with an empty bundle, which keeps it apart from the
            // sign_in event of the deep-link path.
            FirebaseAnalytics.getInstance(this).logEvent("social_sign_in", eventBundle);
            showToastMessage("You successfully logged in");
            startActivity(new Intent(LoginActivity.this, HomeActivity_.class));
            // Finishing removes the login screen, so back from home does not return here.
            finish();
        } else if (birthdaySuccess || emailSuccess) {
            if (additionalRequirementsNeeded) {
                additionalRequirementsNeeded = false;
                this.emailRequired = emailSuccess;
                this.birthdayRequired = birthdaySuccess;
            }
            // The first switch to the form shows no toast; only a repeat failure while the form is
            // already shown reports errorDesc.
            if (currentFragmentLogin instanceof ValnotraAdditionalUserInfo_) {
                showToastMessage(ValnotraUtils.getStringClone(errorDesc));
            }
            // The social tokens go into the form so it can resend the request with the missing
            // fields; for Facebook the Twitter values are null, and the reverse holds for Twitter.
            currentFragmentLogin = ValnotraAdditionalUserInfo_.builder().emailRequired(emailRequired).birthdayRequired(birthdayRequired).fbToken(fbToken).twToken(twToken).twSecret(twSecret).build();
            FragmentManager frgManager = getSupportFragmentManager();
            new FragmentSwitcher(frgManager)
                    .replace(R.id.login_fragment_container, currentFragmentLogin)
                    .commit();
        } else {
            // Covers any failure that flags neither birthdate nor email.
            showToastMessage(ValnotraUtils.getStringClone(errorDesc));
        }
    }

    ///////////////////////////////////////////
    //
    //           UI helper
    ///////////////////////////////////////////

    private void showWaitDialog(boolean canCancel, int stringResId,
                                final ExtendedWaitDialogWrapper.OnWaitDialogCancelListener listener) {
        // Skipped while finishing. Any earlier dialog is dismissed first, so at most one is
        // referenced at a time.
        if (!isFinishing()) {
            dismissWaitDialog();

            waitDialog = ValnotraUtils.getWaitDialog(this, canCancel, stringResId);
            // A listener is attached only to a cancelable dialog; every caller here passes false
            // and null.
            if (canCancel && listener != null) {
                waitDialog.setOnCancelListener(listener);
            }
            waitDialog.show();
        }
    }

    private void dismissWaitDialog() {
        // Clearing the reference makes repeated dismiss calls no-ops.
        if (!isFinishing() && waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // set the new uri as if the activity started with it
        setIntent(intent);
        // Re-runs the session check and deep-link parsing with the new intent's data.
        maybeRequestAuthToken();
    }

    ///////////////////////////////////////////
    //            requests / bus
    ///////////////////////////////////////////

    private GetAppUpdateInformationRequestEvent getAppUpdateInformationRequest;
    private Object getAppUpdateInformationResponseListener;

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //          update
    ///////////////////////////////////////////
    ///////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so update responses are handled only while the
        // activity is in the foreground.
        BusProvider.getInstance().register(getAppUpdateInformationResponseListener);
        getAppUpdateInformationRequest.onResume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The extra is removed once it is read, so a later resume of the same intent does not send
        // another update check.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("check_for_update")) {
            // reset/clear variable
            getIntent().removeExtra("check_for_update");

            getAppUpdateInformationRequest.sendRequest(new GetAppUpdateInformationRequestEvent.Request(LoginActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unsubscription from event bus
        try {
            BusProvider.getInstance().unregister(getAppUpdateInformationResponseListener);
        } catch (IllegalArgumentException ig) {
            ig.getMessage();
        }
    }

    protected void startAppUpdateActivity(Constants.UPDATE_CHECK_RESULT checkResult) {
        Intent updateIntent = new Intent(this, AppUpdateActivity_.class);

        // The result travels as its toString() text under the update_check_result key.
        updateIntent.putExtra("update_check_result", checkResult.toString());

        startActivity(updateIntent);

        // Only a required update finishes this activity; for any other result, back from the
        // update screen returns here.
        if (Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE == checkResult) {
            // force update. this activity isn't needed..
            finish();
        }
    }

    public void setCurrentFragmentLogin(Fragment f) {
        currentFragmentLogin = f;
        // The keyboard is hidden before the swap so it does not stay open over the new fragment.
        ValnotraUtils.hideSoftwareKeyboard(this);
        FragmentManager frgManager = getSupportFragmentManager();
        new FragmentSwitcher(frgManager)
                .replace(R.id.login_fragment_container, currentFragmentLogin)
                .commit();
    }

    void maybeRequestAuthToken() {
        if (getIntent().getData() != null) {
            Uri uriClicked = getIntent().getData();
        }
        // check if we have a token already
        String token = Preferences.getInstance(this).getCurrentUserId();
        // An empty stored id counts as no session, the same as null.
        boolean hasSessionCredentials = token != null && !token.isEmpty();
        if (hasSessionCredentials) {
            // we already have a token, proceed to main page
            Intent homeIntent = new Intent(this, HomeActivity_.class);
            startActivity(homeIntent);
            finish();
            return;
        }

        Uri loginIntentData = getIntent().getData();
        if (loginIntentData == null) {
            return;
        }

        // Scheme and host must match exactly and the path must be non-empty; a path of just /
        // passes and yields an empty code.
        if (loginIntentData.getScheme() == null || !loginIntentData.getScheme().equals("valnotra") ||
            loginIntentData.getHost() == null || !loginIntentData.getHost().equals("auth") ||
            loginIntentData.getPath() == null || loginIntentData.getPath().isEmpty()) {
            return;
        }
        String authCode = loginIntentData.getPath().substring(1); // remove leading "/" from the path
        // The dialog is closed by showSignInNotification, by the else branch below, or by
        // showErrorNotification.
        showWaitDialog(false, 1186, null);
        requestAuthToken(authCode);
    }

    /**
     * authenticates with web api using the authorization code, displays errors or proceeds to main page !
     *
     * @param authCode the authorization code as received from the auth provider
     */
    void requestAuthToken(String authCode) {
        try {
            // The same device id goes with both the token exchange and the profile request.
            RequestAuthTokenRequestEntity reqAuth = new RequestAuthTokenRequestEntity(ValnotraUtils.getDeviceID(this), authCode);
            TokenResponseEntity tokenrsp = restClient.requestAuthToken(reqAuth);
            // A missing response or a missing token takes the else branch, which closes the dialog
            // and clears stored tokens without any message.
            if (tokenrsp != null && tokenrsp.getToken() != null) {
                ProfileDataResponseEntity profile = restClient.getProfileData(ValnotraUtils.getDeviceID(this), tokenrsp.getToken());

                String token = tokenrsp.getToken();
                Preferences prefs = Preferences.getInstance(this);
                // The profile is stored first, then SessionStore is cleared and saved with the new
                // token, so no earlier session data is kept.
                prefs.setCurrentUser(profile);

                SessionStore.clear(this);
                SessionStore.save(this, prefs, token);
                showSignInNotification();
            } else {
                dismissWaitDialog();
                Preferences.getInstance(this).removeTokens();
            }
        } catch (Exception ex) {
            // Any exception from either call or from storing lands here; the message is built with
            // TAG and shown before tokens are removed.
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, ex));
            Preferences.getInstance(this).removeTokens();
        }
    }

    /**
     * Shared end of a successful deep-link sign-in: it closes the dialog, logs sign_in, toasts,
     * opens home and finishes.
     */
    public void showSignInNotification() {
        dismissWaitDialog();
        Bundle eventBundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("sign_in", eventBundle);
        Toast.makeText(this, "You successfully logged in", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(LoginActivity.this, HomeActivity_.class));
        finish();
    }

    public void showErrorNotification(String msg) {
        dismissWaitDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //              twitter
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    public void twitterLoginButtonClicked() {
        // An existing active session is reused, skipping the Twitter authorization screen.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session == null) {
            // Stored in the field so onActivityResult can pass the authorization result back to
            // this client.
            twitterAuthClient = new TwitterAuthClient();
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    TwitterSession session = twitterSessionResult.data;
                    TwitterAuthToken authToken = session.getAuthToken();
                    sendTwitterAuthenticationRequest(authToken.token, authToken.secret, null, null);
                }

                @Override
                public void failure(TwitterException e) {
                }
            });
        } else {
            TwitterAuthToken authToken = session.getAuthToken();
            sendTwitterAuthenticationRequest(authToken.token, authToken.secret, null, null);
        }
    }

    public void sendTwitterAuthenticationRequest(final String twToken, final String twSecret, final String twEmail, final String twBirthdate) {
        // Same pattern as the Facebook request: check network, post the event, then show the
        // dialog.
        if (HttpUtils.isNetworkAvailable(this)) {
            AuthenticationTwitterUserRequestEvent.Request authTwUserReq = new AuthenticationTwitterUserRequestEvent.Request(this, twToken, twSecret, twEmail, twBirthdate);
            BusProvider.getInstance().post(authTwUserReq);
            showWaitDialog(false, 1185, null);
        } else {
            showToastMessage("No Internet connection.");
        }
    }
    ///////////////////////////////////////////
    ///////////////////////////////////////////
    //              facebook
    ///////////////////////////////////////////
    ///////////////////////////////////////////

    public void facebookLoginButtonClicked() {
        // The result comes back through onActivityResult into callbackManager, which triggers the
        // callback registered in initView.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    public void showToastMessage(String msg) {
        // No toast is shown while the activity is finishing.
        if (!isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to every login client that exists; neither client is created here.
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reopens latching, so the next partial-failure response again decides which extra fields the
     * form requests.
     */
    public void resetRequirements() {
        this.additionalRequirementsNeeded = true;
        this.emailRequired = false;
        this.birthdayRequired = false;
    }

}
