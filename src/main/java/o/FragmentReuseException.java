/*
 * Marks a FragmentViolation raised when a fragment is reused under an earlier ID, and keeps that
 * previous ID.
 */
package o;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentViolation {
    private final String previousId;

    public FragmentReuseException(Fragment fragment, String previousId) {
        super(fragment, buildMessage(fragment, previousId));
        this.previousId = previousId;
    }

    /**
     * Checks both arguments for null before the superclass constructor receives the built message.
     */
    private static String buildMessage(Fragment fragment, String previousId) {
        StringBuilder sb = new StringBuilder();
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter((Object) previousId, "");
        return sb.append("Attempting to reuse fragment " + fragment + " with previous ID " + previousId).toString();
    }
}
