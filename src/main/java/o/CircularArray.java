/*
 * Growable ring buffer whose capacity is always a power of two, so indices wrap with a bit mask
 * instead of modulo. addLast writes at tail and advances it, and the array doubles when tail
 * catches head.
 */
package o;

public final class CircularArray<E> {
    public E[] elements;
    public int mask;
    public int head;
    public int tail;

    public CircularArray() {
        this(8);
    }

    public CircularArray(int n) {
        if (n <= 0) {
            ErrorReporter.report((Object) "capacity must be >= 1", "");
            throw new IllegalArgumentException("capacity must be >= 1");
        }
        if (n > 1073741824) {
            ErrorReporter.report((Object) "capacity must be <= 2^30", "");
            throw new IllegalArgumentException("capacity must be <= 2^30");
        }
        // Capacities that are not a power of two are rounded up, e.g. 5 gives highestOneBit(4) <<
        // 1 = 8 and mask 7.
        if (Integer.bitCount(n) != 1) {
            n = Integer.highestOneBit(n - 1) << 1;
        }
        this.mask = n - 1;
        this.elements = (E[])new Object[n];
    }

    public final void addLast(final E e) {
        (this.elements = this.elements)[this.tail] = e;
        // Buffer is full once tail catches up with head: double the capacity and unwrap.
        if ((this.tail = (this.mask & this.tail + 1)) == this.head) {
            final int length = this.elements.length;
            final int capacity = length << 1;
            // Doubling past 2^30 overflows to a negative int, which is caught here.
            if (capacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            final E[] array = (E[])new Object[capacity];
            // The buffer is unwrapped into the new array: for length 8 and head 3, slots 3..8 go
            // to 0..5 and slots 0..3 go to 5..8, so head becomes 0 and tail 8.
            ArrayUtil.copyInto(this.elements, array, 0, this.head, length);
            ArrayUtil.copyInto(this.elements, array, length - this.head, 0, this.head);
            this.elements = array;
            this.head = 0;
            this.tail = length;
            this.mask = capacity - 1;
        }
    }
}
