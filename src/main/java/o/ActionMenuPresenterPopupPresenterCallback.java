/*
 * A growable stack of ints backed by an array. The array starts with 10 slots and doubles whenever
 * a push finds it full. The public size field counts the values in use, and every read works from
 * it.
 */
package o;

import java.util.Arrays;

public final class ActionMenuPresenterPopupPresenterCallback {
    public int size;
    private int[] stack = new int[10];

    /**
     * Copies the values into an array twice as long, for example 10 slots become 20, and makes
     * that the backing array.
     */
    private final int[] grow() {
        int[] current = this.stack;
        int[] grown = Arrays.copyOf(current, current.length << 1);
        accessgetBookshelfViewModel.checkNotNullValue(grown, "");
        this.stack = grown;
        return grown;
    }

    public final void getDefaultImpl(int i) {
        int[] target = this.stack;
        // Grows only when size has reached the capacity, so the write below always has a free
        // slot.
        if (this.size >= target.length) {
            target = grow();
        }
        int[] values = target;
        int position = this.size;
        this.size = position + 1;
        values[position] = i;
    }

    /**
     * The caller must make sure the stack is not empty before popping.
     */
    public final int pop() {
        int[] values = this.stack;
        int top = this.size - 1;
        this.size = top;
        return values[top];
    }

    /**
     * Returns the value just below the top, so it needs at least two values on the stack.
     */
    public final int getDefaultImpl() {
        return this.stack[this.size - 2];
    }

    public final int asBinder() {
        return this.stack[this.size - 1];
    }

    /**
     * Peeks at the top, returning i instead when the stack is empty.
     */
    public final int asBinder(int i) {
        int top = this.size - 1;
        return top >= 0 ? this.stack[top] : i;
    }

    public final int asInterface(int i) {
        return this.stack[i];
    }

    /**
     * Clearing only resets size; the old values stay in the array until later pushes overwrite
     * them.
     */
    public final void asInterface() {
        this.size = 0;
    }

    /**
     * Searches from the bottom and returns the lowest matching position, or -1 if no value
     * matches.
     */
    public final int indexOf(int i) {
        int[] values = this.stack;
        int min = Math.min(values.length, this.size);
        for (int position = 0; position < min; position++) {
            if (values[position] == i) {
                return position;
            }
        }
        return -1;
    }
}
