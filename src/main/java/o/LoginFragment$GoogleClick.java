package o;

import android.view.View;

/**
 * Click listener of the login screen: calls LoginFragment.loginWithGoogle.
 */
final class LoginFragment$GoogleClick implements View.OnClickListener {
    private final LoginFragment fragment;

    LoginFragment$GoogleClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.loginWithGoogle(fragment);
    }
}
