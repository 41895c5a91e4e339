/*
 * Bridges the Facebook login SDK to the app's AuthCallback. The constructor registers this object
 * with the SDK's shared LoginManager through a fresh CallbackManager, and start opens the login
 * flow from an activity with three read permissions. The host must pass its activity results to
 * onActivityResult so the CallbackManager can dispatch them back here. The SDK then calls
 * onSuccess, onCancel or onError, and each reports to the AuthCallback.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginHandler implements LoginLauncher<Void>, FacebookCallback<LoginResult> {
    private final AuthCallback authCallback;
    private CallbackManager callbackManager;

    static {
        new ConstructorMarker((byte) 0);
    }

    public FacebookLoginHandler(AuthCallback callback) {
        // checkNotNullParameter throws at once on null, as the same check does in each method
        // below.
        Intrinsics.checkNotNullParameter(callback, "");
        this.authCallback = callback;
        this.callbackManager = CallbackManager.Factory.create();
        // Results reach this object only when they are fed through the callbackManager created
        // just above.
        LoginManager.Companion.getInstance().registerCallback(this.callbackManager, this);
    }

    @Override // com.facebook.FacebookCallback
    public final void onSuccess(LoginResult loginResult) {
        LoginResult loginResult2 = loginResult;
        Intrinsics.checkNotNullParameter(loginResult2, "");
        AuthCallback callback = this.authCallback;
        SocialAuthType authProvider = SocialAuthType.FACEBOOK;
        // Only the access token string is passed on; the rest of the login result is dropped.
        String token = loginResult2.getAccessToken().getToken();
        callback.onSocialLoginResult(authProvider, new SocialAuthData(token, 48));
    }

    @Override // o.LoginLauncher
    public final void start(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "");
        // The SDK's login UI is started from this activity; the outcome returns in that activity's
        // result, which must be forwarded to onActivityResult.
        LoginManager.Companion.getInstance().logInWithReadPermissions(activity, (Collection) CollectionsKt.listOf(new String[]{"public_profile", "user_friends", "email"}));
    }

    @Override // o.LoginLauncher
    public final void onActivityResult(int i, int i2, Intent intent) {
        // A null intent throws here before the result reaches the SDK.
        Intrinsics.checkNotNullParameter(intent, "");
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    @Override // com.facebook.FacebookCallback
    public final void onCancel() {
        // A cancelled login only hides the progress indicator; no error is shown.
        this.authCallback.hideProgress();
    }

    @Override // com.facebook.FacebookCallback
    public final void onError(FacebookException facebookException) {
        FacebookException error = facebookException;
        Intrinsics.checkNotNullParameter(error, "");
        // The SDK message is appended to a fixed prefix; a null message shows as the text null.
        this.authCallback.showError("Facebook login: error: " + error.getMessage());
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
