/*
 * Tracks time ranges in a list kept sorted by start. add inserts a range and reports whether it
 * covers a given time. getRangesAt returns the values of the ranges covering a time, reordered by
 * the comparator. removeBefore prunes ranges that have ended, and maxEndAt and minStartAt scan the
 * list for boundaries around a time.
 */
package app;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SortedRangeTracker implements RangeTracker {

    // Marks a time that was never set.
    private static final long UNSET = -9223372036854775807L;

    // Ranges are ordered by start and then decreasing anchor.
    private static final ReversibleComparator<Range> sortedByStart = new ChainedComparator<>(
            new KeyComparator<>((KeyExtractor<Range, Long>) range -> range.start, RangeOrder.INSTANCE),
            (Comparator) new KeyComparator<>((KeyExtractor<Range, Long>) range -> range.anchor,
                    RangeOrder.INSTANCE.reversedOrder()));

    /**
     * Sorted by ascending start; ranges with equal starts stay in insertion order.
     */
    private final List<Range> ranges = new ArrayList<>();

    public SortedRangeTracker() {}

    @Override
    public final boolean add(Range range, long timeUs) {
        if (range.start == UNSET) {
            throw new IllegalArgumentException();
        }
        if (range.anchor == UNSET) {
            throw new IllegalArgumentException();
        }

        // Ranges are half-open, so timeUs equal to end is outside; this result does not depend on
        // the list.
        boolean containing = range.start <= timeUs && timeUs < range.end;
        for (int i = ranges.size() - 1; i >= 0; i--) {
            // Scanning backward puts the range after the last one whose start is not greater. For
            // example, with starts [0,5,5,9], adding 5 stops at index 2 and inserts at 3.
            if (range.start >= ranges.get(i).start) {
                ranges.add(i + 1, range);
                return containing;
            }
        }
        ranges.add(0, range);
        return containing;
    }

    @Override
    public final RangeList<RangeContent> getRangesAt(long timeUs) {
        if (ranges.isEmpty() || timeUs < ranges.get(0).start) {
            return RangeList.empty();
        }

        List<Range> result = new ArrayList<>();
        for (int i = 0; i < ranges.size(); i++) {
            Range range = ranges.get(i);
            if (timeUs >= range.start && timeUs < range.end) {
                result.add(range);
            }
            // Because starts ascend, no later range can cover timeUs once a start exceeds it.
            if (timeUs < range.start) {
                break;
            }
        }

        RangeList<Range> rangeList = RangeList.of(sortedByStart, result);
        RangeList.Builder<RangeContent> builder = RangeList.builder();
        for (int i = 0; i < rangeList.size(); i++) {
            builder.add(rangeList.get(i).value);
        }
        builder.built = true;
        return RangeList.fromArray(builder.items, builder.count);
    }

    @Override
    public final void removeBefore(long time) {
        for (int i = 0; i < ranges.size(); i++) {
            long start = ranges.get(i).start;
            // Only ranges that both started and ended strictly before time are removed, so a range
            // whose end equals time stays; i-- revisits the index that the removal shifted.
            if (time > start && time > ranges.get(i).end) {
                ranges.remove(i);
                i--;
            } else if (time < start) {
                return;
            }
        }
    }

    @Override
    public final long maxEndAt(long time) {
        if (ranges.isEmpty() || time < ranges.get(0).start) {
            return UNSET;
        }

        // Each range reached by time contributes its end if already ended, otherwise its start.
        // With [0,10) and [5,20) at time 12, the result is max(10, 5) = 10.
        long end = ranges.get(0).start;
        for (int i = 0; i < ranges.size(); i++) {
            long rangeStart = ranges.get(i).start;
            long rangeEnd = ranges.get(i).end;
            if (rangeEnd <= time) {
                // Range ends before |time|.
                end = Math.max(end, rangeEnd);
            } else if (rangeStart <= time) {
                // Range ends after |time|.
                end = Math.max(end, rangeStart);
            } else {
                break;
            }
        }
        return end;
    }

    @Override
    public final long minStartAt(long time) {
        // Finds the smallest end among ranges covering time, or the first start after time. With
        // [0,10), [5,8) and [12,20) at time 6, the ends give 10 then 8, and start 12 leaves 8.
        long min = UNSET;
        for (int i = 0; i < ranges.size(); i++) {
            long rangeStart = ranges.get(i).start;
            long rangeEnd = ranges.get(i).end;
            if (time < rangeStart) {
                min = min == UNSET ? rangeStart : Math.min(min, rangeStart);
                break;
            }
            if (time >= rangeEnd) {
                continue;
            }
            min = min == UNSET ? rangeEnd : Math.min(min, rangeEnd);
        }
        // When nothing covers or follows time, Long.MIN_VALUE is returned instead of UNSET.
        return min != UNSET ? min : Long.MIN_VALUE;
    }

    @Override
    public final void clear() {
        ranges.clear();
    }
}
