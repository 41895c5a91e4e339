/*
 * Supplies the fragment's host activity as the owner for the SocialLoginViewModel store and
 * factory; requireActivity throws if the fragment is not attached when it runs.
 */
package o;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class LoginFragment$SocialActivityProvider extends Lambda implements Function0 {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        return activity;
    }

    public LoginFragment$SocialActivityProvider(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }
}
