/*
 * Zero-argument function that returns the fragment's host activity each time it is invoked.
 */
package o;

import androidx.fragment.app.Fragment;

public final class ActivityProvider extends ArityLambda implements NoArgFunction {
    private Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is attached.
        androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
        Checks.checkNotNullValue(requireActivity, "");
        return requireActivity;
    }
}
