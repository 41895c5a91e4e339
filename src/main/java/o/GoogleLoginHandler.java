/*
 * Launches the Google sign-in screen for a result and turns that result into a call on
 * authCallback. start must run first. The sign-in requests an id token issued for the web client
 * id in the string resources, plus the e-mail.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Connects Google sign-in to authCallback: the account's id token, e-mail and name are passed on,
 * a failure is reported through it.
 */
public final class GoogleLoginHandler implements LoginLauncher<Void> {
    /**
     * onActivityResult returns early for any other request code, so a different screen's result
     * never reaches authCallback.
     */
    private static final int REQUEST_CODE = 9001;
    private final AuthCallback authCallback;

    public GoogleLoginHandler(AuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void start(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(com.valnotra.android.reader.R.string.default_web_client_id))
                .requestEmail()
                .build();
        // This call only launches the screen. The account arrives later through onActivityResult
        // with REQUEST_CODE.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. resultCode is
            // never read, so success depends only on the intent.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // Only the id token, e-mail and display name are filled in. The second, fifth and
            // sixth SocialAuthData arguments are null.
            authCallback.onSocialLoginResult(SocialAuthType.GOOGLE,
                    new SocialAuthData(account.getIdToken(), null, account.getEmail(), account.getDisplayName(), null, null));
        } catch (ApiException e) {
            authCallback.showError("Google login: error: " + e.getMessage());
        }
    }
}
