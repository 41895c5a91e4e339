/*
 * Single static helper that turns a float into an ActionMenuViewLayoutParams through
 * ActivityChooserModelHistoricalRecord.asInterface.
 */
package o;

public final class sort {
    public static final ActionMenuViewLayoutParams fromFloat(float f) {
        return ActivityChooserModelHistoricalRecord.asInterface(f);
    }
}
