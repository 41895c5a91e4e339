/*
 * Splitter that turns one group index into a list of Candidate objects, one for each slot in the
 * given Bounds. All candidates share a single SplitEvent built from the holder and range. Each
 * also receives the group's value from groupValues, its slot's support value and the enabled flag.
 */
package o;

import java.util.List;

public final class SplitterImpl implements ComparatorHolder.Partitioner.Splitter {
    public final boolean enabled;
    public final ComparatorHolder holder;
    public final ComparatorHolder.Range range;
    public final int[] groupValues;

    public SplitterImpl(ComparatorHolder comparatorHolder, ComparatorHolder.Range range, boolean enabled, int[] groupValues) {
        this.holder = comparatorHolder;
        this.range = range;
        this.enabled = enabled;
        this.groupValues = groupValues;
    }

    @Override
    public final List split(int i, Bounds bounds, int[] support) {
        ComparatorHolder comparatorHolder = this.holder;
        ComparatorHolder.Range range = this.range;
        boolean enabled = this.enabled;
        int[] groupValues = this.groupValues;
        SplitEvent splitEvent = new SplitEvent(comparatorHolder, range);
        // i must lie within groupValues, and support needs at least bounds.count entries, or the
        // array reads throw ArrayIndexOutOfBoundsException; for example, bounds.count 3 reads
        // support[0] to support[2].
        int i2 = groupValues[i];
        ListBuilder.Builder builder = ListBuilder.builder();
        for (int i3 = 0; i3 < bounds.count; i3++) {
            builder.add(new ComparatorHolder.Candidate(i, bounds, i3, range, support[i3], enabled, splitEvent, i2));
        }
        // Marks the builder finished before its items and tail become the returned list.
        builder.done = true;
        return ListBuilder.build(builder.items, builder.tail);
    }
}
