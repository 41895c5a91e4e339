/*
 * Producer that returns the fragment's hosting activity on each invoke; requireActivity throws
 * when the fragment is not attached, so invoke it only while attached.
 */
package app;

import androidx.fragment.app.Fragment;

public final class RequireActivityProvider extends BaseLambda implements Producer {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
        NullChecks.checkNotNullValue(requireActivity, "");
        return requireActivity;
    }

    public RequireActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
