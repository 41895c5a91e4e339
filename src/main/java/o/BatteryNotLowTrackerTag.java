/*
 * Holds the battery-not-low tracker's log tag, built once through WorkLog.prefixedTag and
 * null-checked when the class loads.
 */
package o;

public final class BatteryNotLowTrackerTag {
   private static final String TAG;

   static {
      String tagWithPrefix = WorkLog.prefixedTag("BatteryNotLowTracker");
      NullChecks.checkValue(tagWithPrefix, "");
      TAG = tagWithPrefix;
   }

   public static final String getTag() {
      return TAG;
   }
}
