/*
 * Stack operations written as static helpers over a plain ArrayList whose end is the top: push
 * appends, pop removes the last element and peek reads it. An instance only wraps a backing list
 * for toString, hashCode and equals, which all go by the list contents.
 */
package o;

import java.util.ArrayList;

public final class ObjectStack<T> {
    private ArrayList<T> backing;

    /**
     * create returns a bare list, not an ObjectStack, and each helper takes that list directly.
     */
    public static ArrayList create() {
        return fromBacking(new ArrayList<>());
    }

    public static final int sizeOf(ArrayList arrayList) {
        return arrayList.size();
    }

    public static final boolean push(ArrayList arrayList, Object obj) {
        return arrayList.add(obj);
    }

    public static final Object pop(ArrayList arrayList) {
        // On an empty list the index is -1, so pop and peek throw IndexOutOfBoundsException
        // instead of returning null.
        return arrayList.remove(sizeOf(arrayList) - 1);
    }

    public static final Object peek(ArrayList arrayList) {
        return arrayList.get(sizeOf(arrayList) - 1);
    }

    public static final Object getAt(ArrayList arrayList, int i) {
        return arrayList.get(i);
    }

    public static final boolean isEmptyList(ArrayList arrayList) {
        return arrayList.isEmpty();
    }

    public static final boolean notEmpty(ArrayList arrayList) {
        return !isEmptyList(arrayList);
    }

    public static final void clear(ArrayList arrayList) {
        arrayList.clear();
    }

    /**
     * Copies elements from bottom to top into a new array, so index 0 holds the oldest push.
     */
    public static final Object[] toArray(ArrayList arrayList) {
        int size = arrayList.size();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayList.get(i);
        }
        return objArr;
    }

    private ArrayList getBacking() {
        return this.backing;
    }

    @Override
    public final String toString() {
        return describe(this.backing);
    }

    @Override
    public final int hashCode() {
        return hashOf(this.backing);
    }

    @Override
    public final boolean equals(Object obj) {
        return stackEquals(this.backing, obj);
    }

    private static String describe(ArrayList arrayList) {
        StringBuilder sb = new StringBuilder("Stack(backing=");
        sb.append(arrayList);
        sb.append(')');
        return sb.toString();
    }

    private static int hashOf(ArrayList arrayList) {
        return arrayList.hashCode();
    }

    private static boolean stackEquals(ArrayList arrayList, Object obj) {
        if (!(obj instanceof ObjectStack)) {
            return false;
        }
        // Equality follows the backing list contents, so two stacks holding the same elements in
        // the same order are equal.
        if (!Equality.areEqual(arrayList, ((ObjectStack) obj).getBacking())) {
            return false;
        }
        return true;
    }

    private static <T> ArrayList<T> fromBacking(ArrayList<T> arrayList) {
        return arrayList;
    }
}
