/*
 * Keeps the fragment and the screen's binding given at construction, so each click passes that
 * same pair to the static handler; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.valnotra.reader.auth.databinding.FragmentLoginBinding;

/**
 * Click listener of the login screen's action button: calls LoginFragment.onNextClicked.
 */
final class LoginFragment$ActionClick implements View.OnClickListener {
    private final LoginFragment fragment;
    private final FragmentLoginBinding binding;

    LoginFragment$ActionClick(LoginFragment fragment, FragmentLoginBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        LoginFragment.onNextClicked(fragment, binding);
    }
}
