/*
 * Wraps a text range stored in one long, with the start offset in the high 32 bits and the end in
 * the low 32 bits. Static helpers work on the raw long, so callers need not allocate a wrapper.
 * Equality and hashing depend only on the packed value.
 */
package o;

public final class PriorityGoalRow1 {
    public static final Companion COMPANION = new Companion((byte) 0);
    private static final long EMPTY = TextRanges.emptyRange();
    private final long packed;

    public static final long getEmpty() {
        return EMPTY;
    }

    // The start offset is packed in the upper 32 bits
    public static final int start(long range) {
        return (int) (range >> 32);
    }

    // The end offset is packed in the lower 32 bits
    public static final int end(long range) {
        return (int) (range & 4294967295L);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }

    /**
     * For example, a packed value of (3L << 32) | 7 prints as TextRange(3, 7).
     */
    public static String format(long range) {
        return "TextRange(" + start(range) + ", " + end(range) + ')';
    }

    public final long getPacked() {
        return this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final boolean equals(Object obj) {
        return isEqualTo(this.packed, obj);
    }

    public static int hash(long range) {
        return Long.hashCode(range);
    }

    /**
     * Only another PriorityGoalRow1 holding the identical packed long is equal; null gives false.
     */
    private static boolean isEqualTo(long range, Object obj) {
        if (!(obj instanceof PriorityGoalRow1)) {
            return false;
        }
        return range == ((PriorityGoalRow1) obj).getPacked();
    }

    /**
     * Allocates a wrapper around the raw value, while fromPacked below is the identity and returns
     * the long unchanged.
     */
    public static final PriorityGoalRow1 box(long range) {
        return new PriorityGoalRow1(range);
    }

    public static long fromPacked(long range) {
        return range;
    }

    public static final boolean areEqual(long range, long other) {
        return range == other;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static long empty() {
            return PriorityGoalRow1.getEmpty();
        }
    }

    private PriorityGoalRow1(long range) {
        this.packed = range;
    }

    /**
     * Start may exceed end, as in a reversed range; for start 9 and end 2, min gives 2 and max
     * gives 9.
     */
    public static final int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static final int max(long range) {
        return Math.max(start(range), end(range));
    }
}
