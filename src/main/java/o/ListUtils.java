package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListUtils {
    // Returns the array itself when reuse is allowed and it already is an Object[].
    public static final <T> Object[] copyArray(T[] array, boolean reuse) {
        RuntimeChecks.checkParameterNotNull(array, "");
        // A copy is made unless reuse is allowed and the runtime class is exactly Object[]. A
        // String[] is always copied, so the result can store any object.
        if (!reuse || !RuntimeChecks.areEqual(array.getClass(), Object[].class)) {
            Object[] copy = Arrays.copyOf(array, array.length, Object[].class);
            RuntimeChecks.checkValueNotNull(copy, "");
            return copy;
        }
        return array;
    }

    public static final <T> List<T> singletonOf(T t) {
        List singletonList = Collections.singletonList(t);
        RuntimeChecks.checkValueNotNull(singletonList, "");
        return singletonList;
    }

    // Freezes the list; an empty one is replaced by the shared empty instance.
    public static final <E> List<E> readOnly(List<E> list) {
        RuntimeChecks.checkParameterNotNull(list, "");
        // The list must be a BuildableList, or the cast fails. Freezing an already frozen list
        // throws.
        BuildableList buildableList = (BuildableList) list;
        if (buildableList.frozen) {
            throw new UnsupportedOperationException();
        }
        buildableList.frozen = true;
        // For length 0 the shared EMPTY instance is returned instead of the frozen list.
        return buildableList.length > 0 ? (List) buildableList : (List) BuildableList.EMPTY;
    }
}
