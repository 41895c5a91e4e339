/*
 * Integer helpers: a division that rounds the exact quotient by a RoundingMode, and an addition
 * that reports int overflow. The division truncates first, then moves one step in the quotient's
 * sign when the chosen mode rounds away from the truncated value.
 */
package o;

import java.math.RoundingMode;

public final class IntMath {
    public static int divideRounding(int dividend, int divisor, RoundingMode mode) {
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        // Java division truncates toward zero, so the remainder carries the dividend's sign; for
        // -7 / 2 the quotient is -3 and the remainder -1, and FLOOR then gives -4.
        int remainder = dividend - divisor * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // 1 when the exact quotient is positive, -1 when it is negative
        int signum = ((dividend ^ divisor) >> 31) | 1;
        switch (mode) {
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum <= 0) {
                    return quotient;
                }
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int absRemainder = Math.abs(remainder);
                // compares the remainder with half of the divisor
                int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                if (comparison == 0) {
                    if (mode != RoundingMode.HALF_UP
                            && !(mode == RoundingMode.HALF_EVEN & (quotient & 1) != 0)) {
                        return quotient;
                    }
                    break;
                }
                if (comparison <= 0) {
                    return quotient;
                }
                break;
            }
            default:
                throw new AssertionError();
        }
        quotient += signum;
        return quotient;
    }

    public static int checkedAdd(int a, int b) {
        final long first = a;
        final long second = b;
        // The long sum cannot overflow, so comparing it with the truncated int sum detects
        // wraparound, as when MAX_VALUE + 1 gives MIN_VALUE.
        final int sum = (int)(first + second);
        OverflowChecks.requireNoOverflow(sum == first + second, "checkedAdd", a, b);
        return sum;
    }
}
