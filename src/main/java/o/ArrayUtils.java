/*
 * Static helpers treat the size elements starting at offset in a backing array as a list. They
 * build its string form, its hash and its equality against another List. fillNull clears a range
 * so the array holds no stale references.
 */
package o;

import java.util.Collection;
import java.util.List;

public final class ArrayUtils {
    static final <T> String toArrayString(T[] delegate, int offset, int size, Collection<? extends T> self) {
        // Capacity allows three chars per element plus the two brackets; for example, size 4
        // reserves 14.
        StringBuilder builder = new StringBuilder(size * 3 + 2);
        builder.append("[");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            T value = delegate[offset + i];
            // An element that is the owning collection itself prints as a placeholder rather than
            // its own string form.
            if (value == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(value);
            }
        }
        builder.append("]");
        String result = builder.toString();
        Checks.check(result, "");
        return result;
    }

    static final <T> int arrayHashCode(T[] delegate, int offset, int size) {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-multiplier fold as List.hashCode, with null counting as 0; for
            // example, [a] gives 31 + a.hashCode().
            result = (result * 31) + (delegate[offset + i] != null ? delegate[offset + i].hashCode() : 0);
        }
        return result;
    }

    static final <T> boolean arrayEquals(T[] delegate, int offset, int size, List<?> other) {
        // Different sizes fail before any element is read.
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object element = other.get(i);
            // The comparison runs element by element through Checks.same.
            if (!Checks.same(delegate[offset + i], element)) {
                return false;
            }
        }
        return true;
    }

    // Sets every element in [fromIndex, toIndex) to null.
    public static final <E> void fillNull(E[] array, int fromIndex, int toIndex) {
        Checks.checkParameter(array, "");
        for (int i = fromIndex; i < toIndex; i++) {
            Checks.checkParameter(array, "");
            array[i] = null;
        }
    }
}
