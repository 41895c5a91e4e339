/*
 * Stores the fragment at construction and forwards it to the static handler whenever the view is
 * clicked; the view argument is unused.
 */
package o;

import android.view.View;

/**
 * Click listener of the login screen: calls LoginFragment.loginWithTwitter.
 */
final class LoginFragment$TwitterClick implements View.OnClickListener {
    private final LoginFragment fragment;

    LoginFragment$TwitterClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.loginWithTwitter(fragment);
    }
}
