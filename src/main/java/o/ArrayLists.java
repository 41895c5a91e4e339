package o;

import java.util.Arrays;
import java.util.List;

final class ArrayLists
{
    /**
     * @param array - the array to wrap
     * @return A fixed-size list backed by the array
     */
    static <T> List<T> toList(final T[] array)
    {
        // Writes through the list reach the array; add and remove throw.
        return Arrays.asList(array);
    }
}
