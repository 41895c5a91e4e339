/*
 * Immutable value of four longs, compared and hashed part by part through PackedValue, so two
 * instances with matching parts are equal and share a hash.
 */
package app;

public final class LongQuad {
    final long part0;
    final long part1;
    final long part2;
    final long part3;

    private LongQuad(long part0, long part1, long part2, long part3) {
        this.part0 = part0;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
    }

    /**
     * The marker byte is discarded; it only makes this public signature differ from the private
     * constructor's.
     */
    public LongQuad(long part0, long part1, long part2, long part3, byte marker) {
        this(part0, part1, part2, part3);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LongQuad)) {
            return false;
        }
        // Comparison stops at the first part that differs.
        if (!PackedValue.areEqual(this.part0, ((LongQuad) other).part0)) {
            return false;
        }
        if (!PackedValue.areEqual(this.part1, ((LongQuad) other).part1)) {
            return false;
        }
        if (!PackedValue.areEqual(this.part2, ((LongQuad) other).part2)) {
            return false;
        }
        if (!PackedValue.areEqual(this.part3, ((LongQuad) other).part3)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the part hashes with multiplier 31: hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((PackedValue.hashOf(this.part0) * 31) + PackedValue.hashOf(this.part1)) * 31) + PackedValue.hashOf(this.part2)) * 31) + PackedValue.hashOf(this.part3);
    }
}
