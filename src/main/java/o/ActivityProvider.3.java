package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ActivityProvider extends LambdaBase implements NoArgFunction {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
