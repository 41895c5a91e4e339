/*
 * Returns a new createViewFromTag, cast to verifyNotNull, on each call.
 */
package o;

public final class backportAccessibilityAttributes {
    public static final verifyNotNull onTransact() {
        return (verifyNotNull) new createViewFromTag();
    }
}
