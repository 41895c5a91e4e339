/*
 * Segment that carries a value together with an index and a pointer count. linkTo copies all three
 * from another segment while holding a shared lock. next and newInstance create segments that
 * share the current value: next takes a fresh id from SegmentIds, newInstance uses the id it is
 * given.
 */
package o;

import kotlin.Unit;

public final class ValueSegment<T> extends Segment {
    AppCompatCheckedTextView<? extends T> value;
    int index;
    int pointers;

    @Override public final void linkTo(Segment than) {
        synchronized (AppCompatTextHelper.getLock()) {
            // The argument must be a ValueSegment; copying under the shared lock changes value,
            // pointers and index together for code that takes the same lock.
            AppCompatCheckedTextView<? extends T> thanValue = ((ValueSegment<? extends T>) than).value;
            value = (AppCompatCheckedTextView<? extends T>) thanValue;
            int thanPointers = ((ValueSegment<? extends T>) than).pointers;
            pointers = thanPointers;
            int it = ((ValueSegment<? extends T>) than).index;
            Unit unit3 = Unit.INSTANCE;
            index = it;
        }
    }

    @Override
    public final Segment next() {
        long idx = SegmentIds.getInstance().nextId();
        AppCompatCheckedTextView<? extends T> current = value;
        // Only value carries over; the new segment's index and pointers start at zero.
        Segment segment = (Segment) new ValueSegment<>(idx, current);
        return segment;
    }

    @Override
    public final Segment newInstance(long id) {
        AppCompatCheckedTextView<? extends T> current = value;
        ValueSegment<T> that = new ValueSegment<>(id, current);
        return (Segment) that;
    }

    public ValueSegment(long id, AppCompatCheckedTextView<? extends T> value) {
        super(id);
        this.value = value;
    }
}
