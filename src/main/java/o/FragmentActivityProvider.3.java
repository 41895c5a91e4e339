package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityProvider extends accessgetBookshelfp implements BookListUiConfig {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so the lazy
        // view model must not be read before attach.
        FragmentActivity requireActivity = fragment.requireActivity();
        accessgetBookshelfViewModel.e1(requireActivity, "");
        return requireActivity;
    }

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
