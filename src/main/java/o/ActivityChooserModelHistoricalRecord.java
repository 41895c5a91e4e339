/*
 * Factory that wraps a float in a readHistoricalDataIfNeeded and returns it as the float value
 * interface.
 */
package o;

final class ActivityChooserModelHistoricalRecord {
    public static final ActionMenuViewLayoutParams asInterface(float f) {
        return (ActionMenuViewLayoutParams) new readHistoricalDataIfNeeded(f);
    }
}
