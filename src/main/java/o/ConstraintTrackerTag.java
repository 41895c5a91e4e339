/*
 * Holds the constraint tracker's log tag, built once through WorkLog.prefixedTag and null-checked
 * when the class loads.
 */
package o;

public final class ConstraintTrackerTag {
   private static final String TAG;

   static {
      String tagWithPrefix = WorkLog.prefixedTag("ConstraintTracker");
      NullChecks.checkValue(tagWithPrefix, "");
      TAG = tagWithPrefix;
   }

   public static final String getTag() {
      return TAG;
   }
}
