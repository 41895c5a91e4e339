package o;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagUsageViolation extends androidx.fragment.app.strictmode.Violation {
    private final ViewGroup container;

    /**
     * A static helper lets the null check run inside the super(...) argument list, before the message
     * string is built.
     */
    private static Fragment checkFragment(Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "");
        return fragment;
    }

    public FragmentTagUsageViolation(Fragment fragment, ViewGroup viewGroup) {
        super(checkFragment(fragment), "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
