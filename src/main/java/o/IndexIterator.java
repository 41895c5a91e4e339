/*
 * Yields an IntValueList's ints by position from 0, reading size() on every hasNext call.
 */
package o;

public final class IndexIterator extends PrimitiveIntIterator {
    final IntValueList list;
    private int index;

    public IndexIterator(IntValueList list) {
        super();
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final int nextInt() {
        return this.list.getInt(this.index++);
    }
}
