/*
 * Returns the held fragment's host activity on every invoke; requireActivity throws
 * IllegalStateException while the fragment is not attached, so calls must come after attachment.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class RequiredActivityProvider extends LambdaImpl implements ProviderFn {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        FragmentActivity fragmentActivity = fragment.requireActivity();
        Checks.checkExpr(fragmentActivity, "");
        return fragmentActivity;
    }

    public RequiredActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
