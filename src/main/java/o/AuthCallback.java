package o;

/**
 * What a social sign-in launcher reports back to the screen that started it.
 */
public interface AuthCallback {
    void onSocialLoginResult(SocialAuthType socialProvider, SocialAuthData token);

    void showError(String error);

    void hideProgress();
}
