/*
 * Time source backed by System.nanoTime, with one shared instance and startNanos fixed when the
 * class initializes. minus subtracts two long readings in NANOSECONDS. It first checks other and
 * then value for Long.MAX_VALUE or Long.MIN_VALUE and answers those through setupToolbarlambda010.
 * It then detects signed overflow of the plain subtraction and, where that happens, splits the
 * readings around MILLISECONDS; otherwise submitBooksFlow.onTransact builds the result from the
 * difference.
 */
package o;

public final class TimeSource implements onAddBookClicked {
    public static final TimeSource INSTANCE = new TimeSource();
    static final long startNanos = System.nanoTime();

    private TimeSource() {
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }

    public static long minus(long value, long other) {
        setupToolbarlambda00 unit = setupToolbarlambda00.NANOSECONDS;
        accessgetBookshelfViewModel.onTransact(unit, "");
        // (x - 1) | 1 equals Long.MAX_VALUE only for Long.MAX_VALUE and Long.MIN_VALUE, the infinite readings.
        if ((other - 1L | 1L) == Long.MAX_VALUE) {
            // Equal extreme readings, such as MAX_VALUE minus MAX_VALUE, return
            // setupToolbarlambda010.onTransact().
            if (value == other) {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                return setupToolbarlambda010.onTransact();
            }
            long result;
            // Otherwise the sign of other alone picks the result: MIN_VALUE leads to
            // getDefaultImpl and MAX_VALUE to infinite, each passed through IconCompatParcelizer.
            if (other < 0L) {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                result = setupToolbarlambda010.getDefaultImpl();
            } else {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                result = setupToolbarlambda010.infinite();
            }
            return setupToolbarlambda010.IconCompatParcelizer(result);
        }
        // With other finite, an extreme value picks by its own sign and is returned without
        // IconCompatParcelizer.
        if ((value - 1L | 1L) == Long.MAX_VALUE) {
            if (value < 0L) {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                return setupToolbarlambda010.getDefaultImpl();
            }
            setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
            return setupToolbarlambda010.infinite();
        }
        long difference = value - other;
        // The subtraction overflowed.
        if (((difference ^ value) & ~(difference ^ other)) < 0L) {
            if (unit.compareTo(setupToolbarlambda00.MILLISECONDS) < 0) {
                // Subtract whole milliseconds and the remaining units separately.
                setupToolbarlambda00 millis = setupToolbarlambda00.MILLISECONDS;
                accessgetBookshelfViewModel.onTransact(millis, "");
                accessgetBookshelfViewModel.onTransact(unit, "");
                // Splitting each reading into whole milliseconds and a remainder below
                // unitsPerMilli keeps both subtractions in range; asBinder joins the two parts.
                long unitsPerMilli = unit.IconCompatParcelizer.convert(1L, millis.IconCompatParcelizer);
                long valueMillis = value / unitsPerMilli;
                long otherMillis = other / unitsPerMilli;
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                return setupToolbarlambda010.asBinder(submitBooksFlow.onTransact(valueMillis - otherMillis,
                        setupToolbarlambda00.MILLISECONDS),
                        submitBooksFlow.onTransact(value % unitsPerMilli - other % unitsPerMilli, unit));
            }
            long result;
            // For other units the sign of the wrapped difference, which matches the sign of other,
            // picks the result.
            if (difference < 0L) {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                result = setupToolbarlambda010.getDefaultImpl();
            } else {
                setupToolbarlambda010.Companion companion = setupToolbarlambda010.asInterface;
                result = setupToolbarlambda010.infinite();
            }
            return setupToolbarlambda010.IconCompatParcelizer(result);
        }
        // Without overflow the exact difference is used as is.
        return submitBooksFlow.onTransact(difference, unit);
    }
}
