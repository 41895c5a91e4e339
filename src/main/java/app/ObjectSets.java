/*
 * Factories for object hash sets: one shared empty set, a new empty set on each call, and a new
 * set filled with two given elements.
 */
package app;

public final class ObjectSets {
    private static final MutableObjectHashSet<Object> EMPTY = new MutableObjectHashSet<>(0);

    /**
     * Every call returns the same EMPTY instance.
     */
    public static final <E> ObjectHashSet<E> getEmptyState() {
        MutableObjectHashSet set = EMPTY;
        Checks.checkNotNull(set, "");
        return (ObjectHashSet) set;
    }

    public static final <E> MutableObjectHashSet<E> createEmptyState() {
        return new MutableObjectHashSet<>((byte) 0);
    }

    public static final <E> MutableObjectHashSet<E> createPairState(E first, E second) {
        MutableObjectHashSet<E> set = new MutableObjectHashSet<>(2);
        set.add(first);
        set.add(second);
        return set;
    }
}
