/*
 * Holds the fragment from construction; every click forwards it to the static handler, and the
 * clicked view goes unused.
 */
package o;

import android.view.View;

/**
 * Click listener of the login screen: calls LoginFragment.loginWithFacebook.
 */
final class LoginFragment$FacebookClick implements View.OnClickListener {
    private final LoginFragment fragment;

    LoginFragment$FacebookClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.loginWithFacebook(fragment);
    }
}
