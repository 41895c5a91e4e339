package o;

import androidx.fragment.app.Fragment;

public final class ActivityProvider extends accessgetBookshelfp implements BookListUiConfig {
    private Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // invoke only after attachment.
        androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
        accessgetBookshelfViewModel.e1(requireActivity, "");
        return requireActivity;
    }
}
