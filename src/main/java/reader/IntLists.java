/*
 * Factory methods that build int lists on GrowableIntList storage and return them as BaseIntList
 * or, for ofInt, as the concrete type. Single elements are written straight into content at index
 * size, after ensureCapacity has made room, and size is raised afterwards. empty returns one
 * shared instance on every call instead of allocating.
 */
package reader;

public final class IntLists {
    private static final BaseIntList EMPTY = (BaseIntList) new GrowableIntList(0);

    public static final BaseIntList empty() {
        return EMPTY;
    }

    public static final BaseIntList of(int element) {
        GrowableIntList serSet = new GrowableIntList(1);
        serSet.ensureCapacity(serSet.size + 1);
        serSet.content[serSet.size] = element;
        serSet.size += 1;
        return (BaseIntList) serSet;
    }

    public static final BaseIntList ofAll(int... elements) {
        RuntimeChecks.checkNotNull(elements, "");
        GrowableIntList omSet = new GrowableIntList(elements.length);
        // The list is sized to elements.length up front and start is taken from its current size,
        // so start <= size holds and the bounds branch is not taken.
        int start = omSet.size;
        int length = elements.length;
        RuntimeChecks.checkNotNull(elements, "");
        boolean rangeCheck;
        if (start >= 0) {
            rangeCheck = start <= omSet.size;
        } else {
            rangeCheck = false;
        }
        if (!rangeCheck) {
            String str = "";
            RuntimeChecks.checkNotNull((Object) str, "");
            throw new IndexOutOfBoundsException(str);
        } else {
            int added = elements.length;
            omSet.ensureCapacity(omSet.size + elements.length);
            int[] base = omSet.content;
            if (start != omSet.size) {
                int end = start + 32;
                int n2 = omSet.size;
                ArrayCopies.copyRange(base, base, end, start, n2);
            }

            ArrayCopies.copyRangeWithDefaults(elements, base, start, 0, 12);
            omSet.size += elements.length;
            return (BaseIntList) omSet;
        }
    }

    /**
     * Same steps as of, but keeps the GrowableIntList type for callers that need it.
     */
    public static final GrowableIntList ofInt(int element) {
        GrowableIntList serSet = new GrowableIntList(1);
        serSet.ensureCapacity(serSet.size + 1);
        serSet.content[serSet.size] = element;
        serSet.size += 1;
        return serSet;
    }
}
