/*
 * Parses base-10 text into an Integer or Long. It returns null, rather than throwing, for empty
 * text, a lone sign, a non-digit character, or a value outside the type's range. Both methods
 * accept an optional leading + or -, build the digits into a negative total with overflow checked
 * before each multiply and subtract, and negate the total at the end unless the input was
 * negative.
 */
package app;

public class NumberParsing extends DoubleParsing {
    public static final Integer parseIntOrNull(String s) {
        Checks.checkParameter((Object) s, "");
        Radix.check(10);
        int length = s.length();
        if (length == 0) {
            return null;
        }
        // Digits are accumulated as a negative number so that the minimum value fits
        int result = 0;
        int start;
        boolean isNegative;
        int limit;
        char firstChar = s.charAt(0);
        // Any first character below '0' must be a sign. Other characters go to the digit loop,
        // which rejects non-digits.
        if (Checks.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                start = 1;
                isNegative = false;
                // Positive results may reach -Integer.MAX_VALUE before negation, and negative
                // results may go one further, to Integer.MIN_VALUE.
                limit = -2147483647;
            } else {
                if (firstChar != '-') {
                    return null;
                }
                isNegative = true;
                start = 1;
                limit = Integer.MIN_VALUE;
            }
        } else {
            start = 0;
            isNegative = false;
            limit = -2147483647;
        }
        int limit2 = -59652323;  // -Integer.MAX_VALUE / 36, safe for any radix
        for (int i = start; i < length; ++i) {
            int digit = Character.digit((int) s.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // Once the total drops below the first bound, the bound is tightened to limit / 10.
            // Any total below that would overflow when multiplied by 10, so the method returns
            // null.
            if (result < limit2) {
                if (limit2 != -59652323) {
                    return null;
                }
                limit2 = limit / 10;
                if (result < limit2) {
                    return null;
                }
            }
            result *= 10;
            // result * 10 - digit must stay at or above limit. For "2147483648", result is
            // -2147483640 after the multiply, and -2147483640 < -2147483647 + 8 = -2147483639, so
            // it is rejected. For "-2147483648", limit + 8 is -2147483640, which is not greater,
            // so it fits.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        // Negation cannot overflow here, because positive input never lets the total go past
        // -Integer.MAX_VALUE.
        return isNegative ? result : -result;
    }

    /**
     * Same scheme as parseIntOrNull, with long bounds.
     */
    public static final Long parseLongOrNull(String s) {
        Checks.checkParameter((Object) s, "");
        Radix.check(10);
        int length = s.length();
        if (length == 0) {
            return null;
        }
        // Digits are accumulated as a negative number so that the minimum value fits
        long result = 0L;
        int start;
        boolean isNegative;
        long limit;
        char firstChar = s.charAt(0);
        if (Checks.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                start = 1;
                isNegative = false;
                limit = -9223372036854775807L;
            } else {
                if (firstChar != '-') {
                    return null;
                }
                isNegative = true;
                start = 1;
                limit = Long.MIN_VALUE;
            }
        } else {
            start = 0;
            isNegative = false;
            limit = -9223372036854775807L;
        }
        long limit2 = -256204778801521550L;  // -Long.MAX_VALUE / 36, safe for any radix
        for (int i = start; i < length; ++i) {
            int digit = Character.digit((int) s.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limit2) {
                if (limit2 != -256204778801521550L) {
                    return null;
                }
                limit2 = limit / 10;
                if (result < limit2) {
                    return null;
                }
            }
            result *= 10;
            // For example "9223372036854775808" fails here, while "-9223372036854775808" fits as
            // Long.MIN_VALUE.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        return isNegative ? result : -result;
    }
}
