/*
 * Static bounds checks that throw with the offending values in the message: element indexes must
 * lie in 0 to size minus one, positions in 0 to size, and ranges must fit inside 0 to size.
 */
package o;

public final class IndexChecks {
    static {
        new IndexChecks();
    }

    private IndexChecks() {
    }

    public static final void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * The bounds test runs first, so an inverted range that is inside the bounds, such as from 5
     * to 3 with size 10, gets IllegalArgumentException instead.
     */
    public static final void checkRangeIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        if (i > i2) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i2);
        }
    }
}
