/*
 * Turns a BigDecimal into text: whole values print as plain integers, and other values go through
 * a DecimalFormat capped at four fraction digits without grouping.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalFormatter {
    public static final String formatDecimal(BigDecimal bigDecimal, int flags) {
        BigDecimal normalized;
        Intrinsics.checkNotNullParameter(bigDecimal, "");
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(4);
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setGroupingUsed(false);
        if (bigDecimal.signum() == 0) {
            normalized = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            normalized = bigDecimal.stripTrailingZeros();
        }
        // A zero scale after stripping means there is no fraction, e.g. 12.000 strips to 12, so
        // toBigIntegerExact cannot throw here.
        if (normalized.scale() == 0) {
            String integerText = bigDecimal.toBigIntegerExact().toString();
            Intrinsics.checkNotNullExpressionValue(integerText, "");
            return integerText;
        }
        // Extra digits are rounded half-even, e.g. 1.23456 gives 1.2346.
        String format = decimalFormat.format(bigDecimal);
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }
}
