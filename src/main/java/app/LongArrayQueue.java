/*
 * Queue of primitive longs kept in a circular array of 16 slots whose indices wrap with a bit
 * mask; removeFirst reads the slot at head and advances it. The fields are public, so other code
 * can fill and read the buffer directly.
 */
package app;

import java.util.NoSuchElementException;

public final class LongArrayQueue {
    public int head;
    public int tail;
    public int size;
    public long[] elements;
    public int mask;

    private LongArrayQueue(byte marker) {
        // Capacity is kept a power of two so the mask wraps the indices.
        int capacity = 16;
        // 16 already has exactly one bit set, so the rounding branch is skipped and capacity stays
        // 16.
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        this.head = 0;
        this.tail = -1;
        this.size = 0;
        this.elements = new long[capacity];
        this.mask = capacity - 1;
    }

    public LongArrayQueue() {
        this((byte) 0);
    }

    public final long removeFirst() {
        int count = this.size;
        if (count == 0) {
            throw new NoSuchElementException();
        }
        long[] values = this.elements;
        int first = this.head;
        long value = values[first];
        // Masking wraps the index: with capacity 16 the mask is 15, so head 15 advances to 16 & 15
        // = 0.
        this.head = (first + 1) & this.mask;
        this.size = count - 1;
        return value;
    }
}
