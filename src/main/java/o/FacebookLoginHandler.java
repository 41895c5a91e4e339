package o;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;

/**
 * Connects the Facebook login SDK to authCallback: success passes the token on, cancel and error
 * are reported through it.
 */
public final class FacebookLoginHandler implements setPropagation<Void>, FacebookCallback<LoginResult> {
    private final Animatable2Compat authCallback;
    private CallbackManager callbackManager;

    static {
        new ConstructorMarker((byte) 0);
    }

    /**
     * Each instance registers itself on the shared LoginManager through its own CallbackManager.
     */
    public FacebookLoginHandler(Animatable2Compat animatable2Compat) {
        accessgetBookshelfViewModel.onTransact(animatable2Compat, "");
        this.authCallback = animatable2Compat;
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.Companion_2.getInstance().registerCallback(this.callbackManager, this);
    }

    @Override // com.facebook.FacebookCallback
    public final void onSuccess(LoginResult loginResult) {
        LoginResult loginResult2 = loginResult;
        accessgetBookshelfViewModel.onTransact(loginResult2, "");
        Animatable2Compat animatable2Compat = this.authCallback;
        getVisibilityChangeInfo authProvider = getVisibilityChangeInfo.FACEBOOK;
        String token = loginResult2.getAccessToken().getToken();
        // The access token string is wrapped together with the fixed value 48 and sent with the
        // FACEBOOK provider.
        animatable2Compat.asBinder(authProvider, new getMode(token, 48));
    }

    @Override // o.setPropagation
    public final void onTransact(Activity activity) {
        accessgetBookshelfViewModel.onTransact(activity, "");
        // Asks for these three read permissions. The result comes back only through the
        // activity-result path below.
        LoginManager.Companion_2.getInstance().logInWithReadPermissions(activity, (Collection) ReaderThemeColors.onTransact(new String[]{"public_profile", "user_friends", "email"}));
    }

    @Override // o.setPropagation
    public final void asInterface(int i, int i2, Intent intent) {
        accessgetBookshelfViewModel.onTransact(intent, "");
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    @Override // com.facebook.FacebookCallback
    public final void onCancel() {
        this.authCallback.asBinder();
    }

    @Override // com.facebook.FacebookCallback
    public final void onError(FacebookException facebookException) {
        FacebookException error = facebookException;
        accessgetBookshelfViewModel.onTransact(error, "");
        // The SDK message is passed on with a fixed prefix, so a null message shows up as "null".
        this.authCallback.getDefaultImpl("Facebook login: error: " + error.getMessage());
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
