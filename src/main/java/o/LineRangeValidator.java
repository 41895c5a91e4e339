/*
 * Reports, through Failures.fail, a non-positive minLines or maxLines and a minLines above
 * maxLines; minLines equal to maxLines passes.
 */
package o;

public final class LineRangeValidator {
    public static final void validate(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            Failures.fail("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }

        if (minLines > maxLines) {
            Failures.fail("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }
}
