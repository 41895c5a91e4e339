package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class KindleEditDialogFragment$ActivityProvider extends ArityLambda implements NullaryFunction {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is not attached, so this may only run while it
        // is attached.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        NullChecks.checkValueNotNull(requireActivity, "");
        return requireActivity;
    }

public KindleEditDialogFragment$ActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
