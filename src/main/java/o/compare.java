/*
 * Packs an int range into a long, with start in the high 32 bits and end in the low 32, and clamps
 * a packed range into [0, max].
 */
package o;

public final class compare {
    public static final long packRange(int start, int end) {
        return PriorityGoalRow1.asBinder(packChecked(start, end));
    }

    public static final long emptyRange() {
        return packRange(0, 0);
    }

    /**
     * Start is clamped to [0, max]; a negative end becomes fallback and is then capped at max. The
     * original long is returned when nothing changed. For example, start 5, end -1, fallback 3 and
     * max 4 give start 4 and end 3.
     */
    public static final long onTransact(long range, int fallback, int max) {
        int start = PriorityGoalRow1.IconCompatParcelizer(range);
        if (start < 0) {
            start = 0;
        }
        if (start > max) {
            start = max;
        }
        int end = PriorityGoalRow1.getDefaultImpl(range);
        // A negative stored end is replaced by the fallback value.
        if (end < 0) {
            end = fallback;
        }
        if (end > max) {
            end = max;
        }
        if (start == PriorityGoalRow1.IconCompatParcelizer(range) && end == PriorityGoalRow1.getDefaultImpl(range)) {
            return range;
        }
        return packRange(start, end);
    }

    private static final long packChecked(int start, int end) {
        if (start < 0 || end < 0) {
            setHorizontalMatchStyle.asBinder("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        // Masking end keeps its sign bits out of the high half; start 2 and end 7 give
        // 0x0000000200000007.
        return (4294967295L & end) | ((long) start << 32);
    }
}
