/*
 * Tells whether a double equals one of two special size values, -2.0 or -3.0.
 */
package app;

public final class SpecialSizes {
    public static final boolean isSpecial(double value) {
        return matchesSpecial(value);
    }

    private static final boolean matchesSpecial(double value) {
        boolean result;
        // Only exact matches count. For example, -2.0 gives true, while -2.5, 0 and NaN give
        // false, because NaN compares unequal to both values.
        if (value != (double)-2.0F && value != (double)-3.0F) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

}
