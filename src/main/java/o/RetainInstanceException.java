/*
 * Fragment policy violation whose message names the fragment being set to retain instance.
 */
package o;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentPolicyViolation {
    public RetainInstanceException(Fragment fragment) {
        super(checkFragment(fragment), "Attempting to set retain instance for fragment ".concat(String.valueOf(fragment)));
    }

    private static Fragment checkFragment(Fragment fragment) {
        // As an argument to the super call, this null check runs before the parent constructor.
        ObjectChecks.checkNotNullParameter(fragment, "");
        return fragment;
    }
}
