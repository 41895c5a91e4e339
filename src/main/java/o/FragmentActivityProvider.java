package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Resolves the activity only when invoked. requireActivity throws if the fragment is not attached
 * at that moment.
 */
public final class FragmentActivityProvider extends LambdaImpl implements ProviderFn {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        FragmentActivity fragmentActivity = fragment.requireActivity();
        Checks.checkExpr(fragmentActivity, "");
        return fragmentActivity;
    }

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
