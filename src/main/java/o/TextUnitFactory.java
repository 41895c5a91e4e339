/*
 * Builds packed text-unit longs by OR-ing type bits with the raw bits of a float truncated to 32
 * bits. It also checks that a value carries a type.
 */
package o;

public final class TextUnitFactory {
    public static final long packFloat(float f, long j) {
        return pack(j, f);
    }

    public static final void checkNotUnspecified(long j) {
        // A type field of 0 marks the unspecified unit, so the message goes to `Errors.raise`.
        if (TextUnit.typeBits(j) == 0) {
            Errors.raise("Cannot perform operation for Unspecified type.");
        }
    }

    public static final long sp(float f) {
        return pack(TextUnitType.Companion.getSpValue(), f);
    }

    public static final long sp(int i) {
        // The int is widened to float before packing.
        return pack(TextUnitType.Companion.getSpValue(), i);
    }

    public static final long sp(double d) {
        return pack(TextUnitType.Companion.getSpValue(), (float) d);
    }

    public static final long emOne() {
        return pack(TextUnitType.Companion.getEmValue(), 1.0f);
    }

    public static final long emQuarter() {
        return pack(TextUnitType.Companion.getEmValue(), 0.25f);
    }

    public static final long pack(long j, float f) {
        // The mask stops a negative float's sign extension from reaching the type bits. Example:
        // sp with 2.0f gives 4294967296 | 1073741824 = 5368709120.
        return TextUnit.pack(j | (Float.floatToRawIntBits(f) & 4294967295L));
    }
}
