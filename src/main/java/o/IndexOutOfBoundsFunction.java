/*
 * Function that ignores its argument and always throws IndexOutOfBoundsException naming the stored
 * index. For example, index 3 gives "Collection doesn't contain element at index 3."
 */
package o;

public final class IndexOutOfBoundsFunction implements getOnPerformSearch {
    private int index;

    public IndexOutOfBoundsFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.index;
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + '.');
    }
}
