/*
 * Iterates ints from first toward last in steps of step, ascending for a positive step and
 * descending for zero or a negative one.
 */
package app;

import java.util.NoSuchElementException;

public final class IntStepIterator extends PrimitiveIntIterator {
    private final int step;
    private final int last;
    private boolean hasNext;
    private int next;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // An ascending range with first above last, or a descending one with first below last, is
        // empty; for example (5, 1, 2) yields nothing.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        if (!hasElements) {
            first = last;
        }
        this.next = first;
    }

    public final boolean hasNext() {
        return this.hasNext;
    }

    public final int nextInt() {
        int value = this.next;
        // Iteration ends on the call that returns last: (1, 7, 3) gives 1, 4, 7 and then hasNext
        // is false.
        if (value != this.last) {
            this.next = this.step + value;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
