/*
 * Interface for collecting into a set and checking key/value pairs, with a nested collection
 * backed by an item store. The nested set forwards size, membership, single-item add and remove,
 * retain and clear straight to the store. Iteration wraps the store in an item set, and both array
 * forms delegate to an array helper. Only removeIf and addAll refuse to run, throwing
 * UnsupportedOperationException.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Predicate;

public interface SetAccess {
    void collect(ReadOnlySet set);

    boolean containsPair(Object key, Object value);

    /**
     * Every operation reads or writes the same store, which delegate() also returns, so changes
     * made through either are visible to the other.
     */
    final class ReadOnlySet implements Collection<Object>, MappedMarker {
        private final ItemStore<Object> store;

        @Override public final boolean add(Object item) {
            return addItem(item);
        }

        @Override
        public final int size() {
            return storeSize();
        }

        /**
         * Chains through the byte overload to a store from ItemStores.create().
         */
        public ReadOnlySet() {
            this((byte) 0);
        }

        private ReadOnlySet(ItemStore<Object> store) {
            this.store = store;
        }

        public final ItemStore<Object> delegate() {
            return store;
        }

        private int storeSize() {
            return store.count;
        }

        @Override
        public final boolean isEmpty() {
            return store.count == 0;
        }

        /**
         * Stops at the first element the store lacks; an empty argument returns true.
         */
        @Override
        public final boolean containsAll(Collection<?> elements) {
            for (Object element : elements) {
                if (!store.contains(element)) {
                    return false;
                }
            }
            return true;
        }

        @Override public final boolean contains(Object item) {
            return store.contains(item);
        }

        public final boolean addItem(Object item) {
            return store.add(item);
        }

        @Override
        public final Iterator<Object> iterator() {
            ItemStore<Object> store = this.store;
            // Each call wraps the current store in a fresh ItemSet and iterates that.
            Set<Object> set = (Set<Object>) new ItemSet<>(store);
            return set.iterator();
        }

        @Override
        public final boolean remove(Object element) {
            return store.remove(element);
        }

        @Override
        public final boolean removeAll(Collection<?> elements) {
            // Tries every element, not just up to the first hit; for a store holding a and b,
            // removeAll of b and c removes b and returns true.
            boolean changed = false;
            for (Object element : elements) {
                if (store.remove(element)) {
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public final boolean retainAll(Collection<?> elements) {
            return store.retainAll(elements);
        }

        @Override
        public final void clear() {
            store.clear();
        }

        @Override
        public final <T extends Object> T[] toArray(T[] array) {
            Object[] arr = ArrayHelper.toTypedArray((Collection) this, array);
            return (T[]) arr;
        }

        @Override
        public final Object[] toArray() {
            return ArrayHelper.toArray((Collection) this);
        }

        @Override
        public final boolean removeIf(Predicate<? super Object> filter) {
            // removeIf and addAll throw whatever their argument, even when it is empty.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final boolean addAll(Collection<? extends Object> c) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        /**
         * The byte value is not used; it only selects this overload.
         */
        public ReadOnlySet(byte b) {
            this(ItemStores.create());
        }
    }
}
