package o;

import androidx.fragment.app.Fragment;

public final class FragmentActivityProvider extends accessgetBookshelfp implements BookListUiConfig {
    private Fragment fragment;

    /**
     * Returns the host activity; requireActivity throws IllegalStateException when the fragment is
     * not attached.
     */
    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        accessgetBookshelfViewModel.e1(activity, "");
        return activity;
    }

    public FragmentActivityProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }
}
