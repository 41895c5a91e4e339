/*
 * Static helpers for the object list types: a shared empty list, new lists of one or two elements,
 * and index checks on any java.util.List that throw with descriptive messages.
 */
package app;

import java.util.List;

public final class ObjectLists {
    private static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Built once with argument 0; emptyList hands out this one object to every caller.
     */
    private static final ObjectListBase<Object> EMPTY_LIST = (ObjectListBase) new GrowableObjectList<>(0);

    public static final Object[] getEmptyArray() {
        return EMPTY_ARRAY;
    }

    /**
     * Returns the same EMPTY_LIST on every call, cast to the requested element type, so a change
     * made through one caller's reference is seen by all.
     */
    public static final <E> ObjectListBase<E> emptyList() {
        ObjectListBase emptyList = EMPTY_LIST;
        Checks.checkNotNull(emptyList, "");
        return emptyList;
    }

    /**
     * Builds a new list on each call, like createSingleton, but returns it through the base type.
     */
    public static final <E> ObjectListBase<E> singletonList(E e) {
        GrowableObjectList<E> list = new GrowableObjectList<>(1);
        list.add(e);
        return (ObjectListBase) list;
    }

    public static final <E> GrowableObjectList<E> createSingleton(E e) {
        GrowableObjectList<E> list = new GrowableObjectList<>(1);
        list.add(e);
        return list;
    }

    /**
     * Elements are added in argument order, so first is at index 0.
     */
    public static final <E> GrowableObjectList<E> pairList(E first, E second) {
        GrowableObjectList<E> list = new GrowableObjectList<>(2);
        list.add(first);
        list.add(second);
        return list;
    }

    /**
     * Accepts 0 through size - 1. For example, index 3 on a 3-element list throws
     * IndexOutOfBoundsException with "Index 3 is out of bounds. The list has 3 elements."
     */
    public static final void checkElementIndex(List list, int index) {
        int size = list.size();
        String label = "";
        String prefix = "Index ";
        if (index < 0 || index >= size) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(prefix).append(index).append(" is out of bounds. The list has ").append(size).append(" elements.");
            String message = stringBuilder.toString();
            Checks.checkNotNullParameter((Object) message, label);
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Checks a half-open range, so fromIndex == toIndex and toIndex == size both pass. Order is
     * tested before bounds: fromIndex -1 with toIndex -2 throws IllegalArgumentException, while -1
     * with 2 throws IndexOutOfBoundsException.
     */
    public static final void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        int size = list.size();
        String label = "";
        if (fromIndex > toIndex) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Indices are out of order. fromIndex (").append(fromIndex).append(") is greater than toIndex (").append(toIndex).append(").");
            String message = stringBuilder.toString();
            Checks.checkNotNullParameter((Object) message, label);
            throw new IllegalArgumentException(message);
        } else if (fromIndex < 0) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("fromIndex (").append(fromIndex).append(") is less than 0.");
            String message2 = stringBuilder2.toString();
            Checks.checkNotNullParameter((Object) message2, label);
            throw new IndexOutOfBoundsException(message2);
        } else if (toIndex > size) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("toIndex (").append(toIndex).append(") is more than than the list size (").append(size).append(')');
            String message3 = stringBuilder3.toString();
            Checks.checkNotNullParameter((Object) message3, label);
            throw new IndexOutOfBoundsException(message3);
        }
    }
}
