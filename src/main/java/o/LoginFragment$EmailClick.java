/*
 * Keeps the fragment given at construction and passes it to the static handler on each click,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

/**
 * Click listener of the login screen: calls LoginFragment.openForgotPassword.
 */
final class LoginFragment$EmailClick implements View.OnClickListener {
    private final LoginFragment fragment;

    LoginFragment$EmailClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.openForgotPassword(fragment);
    }
}
