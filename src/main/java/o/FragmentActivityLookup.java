/*
 * Returns the fragment's host activity on each invoke; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package o;

import androidx.fragment.app.Fragment;

public final class FragmentActivityLookup extends accessgetBookshelfp implements BookListUiConfig {
    private Fragment fragment;

    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        accessgetBookshelfViewModel.e1(activity, "");
        return activity;
    }

    public FragmentActivityLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
