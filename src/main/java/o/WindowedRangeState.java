/*
 * Holds an index and exposes a range of indices around it through an observable state, replacing
 * the range only when the index changes. Ranges snap to steps of 30, with 100 indices of padding
 * on each side.
 */
package o;

public final class WindowedRangeState implements ValueState {

    private static final Factory factory = new Factory((byte) 0);
    private final MutableValueState holder;
    private final int rangeSize;
    private final int stepSize;
    private int value;

    public WindowedRangeState(int i) {
        this.stepSize = 30;
        this.rangeSize = 100;
        this.holder = MutableStates.newState(Factory.create(i, 30, 100), MutableStates.defaultPolicy());
        this.value = i;
    }

    @Override
    public final Object getValue() {
        return current();
    }

    private IndexRange current() {
        return (IndexRange) ((ValueState) this.holder).getValue();
    }

    private void update(IndexRange range) {
        this.holder.setValue(range);
    }

    public final void setValue(int i) {
        // An unchanged index skips the update, so repeated calls set no new range object.
        if (i != this.value) {
            this.value = i;
            update(Factory.create(i, this.stepSize, this.rangeSize));
        }
    }

    static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        // Range around the step that contains the index, padded on both sides.
        public static final IndexRange create(int i, int i2, int i3) {
            // Rounds down to the step start and clamps the lower bound at 0. Example: index 75
            // gives start 60 and range 0 to 190; index 250 gives start 240 and range 140 to 370.
            int start = (i / i2) * i2;
            return IndexRanges.of(Math.max(start - i3, 0), start + i2 + i3);
        }
    }
}
