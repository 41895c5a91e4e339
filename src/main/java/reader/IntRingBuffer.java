package reader;

/**
 * Growable circular queue of ints; the capacity stays a power of two so indices wrap with {@code mask}.
 */
public final class IntRingBuffer {
    public int tail;
    private int mask;
    private int[] elements;

    public int head;

    private IntRingBuffer(byte b) {
        this(8);
    }

    private IntRingBuffer(int minCapacity) {
        // Rounds up to the next power of two; for example, 5 becomes highestOneBit(4) << 1 = 8.
        if (Integer.bitCount(minCapacity) != 1) {
            minCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        this.mask = minCapacity - 1;
        this.elements = new int[minCapacity];
    }

    public final void addLast(int value) {
        int[] es = elements;
        es[tail] = value; // backing array has a power-of-two length
        tail = (tail + 1) & mask;
        // Growing as soon as tail reaches head keeps head == tail meaning empty, never full.
        if (tail == head) { // head and tail meet each other: not enough space
            int j = es.length;
            int n = j << 1; // new capacity ← old capacity × 2
            // Doubling past 2^30 overflows to a negative length.
            if (n < 0)
                throw new RuntimeException("Max array capacity exceeded");
            int[] a = new int[n];
            // copy the wrapped contents into the new array in queue order
            ArrayCopies.copyRange(es, a, 0, head, j);
            ArrayCopies.copyRange(elements, a, j - head, 0, head);
            elements = a;
            head = 0;
            // The j old elements now fill 0..j-1. For example, capacity 8 doubles to 16 with tail
            // 8.
            tail = j;
            mask = n - 1;
        }
    }

    public final int removeFirst() {
        int h = head;
        if (h == tail) {
            CollectionErrors errors = CollectionErrors.INSTANCE;
            throw new ArrayIndexOutOfBoundsException();
        }
        int v = elements[h];
        head = (h + 1) & mask;
        return v;
    }

    public IntRingBuffer() {
        this((byte) 0);
    }
}
