/*
 * Computes a log tag once when the class loads and offers two predicates that test a ResultHolder,
 * through its matches method, against a new Retry or a new Failure outcome.
 */
package app;

public final class ConstraintTrackingUtils {
    private static final String TAG;

    static {
        String tag = LogTags.tagFor("ConstraintTrkngWrkr");
        NullChecks.checkValue(tag, "");
        TAG = tag;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final boolean checkRetryState(ResultHolder holder) {
        return holder.matches(new WorkResult.Outcome.Retry());
    }

    public static final boolean checkFailedState(ResultHolder holder) {
        return holder.matches(new WorkResult.Outcome.Failure());
    }
}
