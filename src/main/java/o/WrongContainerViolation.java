/*
 * Violation raised when a fragment is added to a ViewGroup that is not a FragmentContainerView; it
 * builds the message from both objects and keeps the container.
 */
package o;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class WrongContainerViolation extends FragmentViolation {
    private final ViewGroup container;

    public WrongContainerViolation(Fragment fragment, ViewGroup container) {
        // The message is built before the null checks run, so a null argument appears as "null" in
        // it before the check throws.
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
        NullChecks.checkParameter(fragment, "");
        NullChecks.checkParameter(container, "");
        this.container = container;
    }
}
