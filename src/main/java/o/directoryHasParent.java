/*
 * Provides live collection views over a backing collection, without copying it. FilteredCollection
 * exposes only the elements that pass a predicate, and its writes pass through to the backing
 * collection. TransformedCollection exposes each source element mapped through a function, with
 * size, emptiness and clearing taken straight from the source. Later changes to the backing
 * collection show through both views.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class directoryHasParent {
    /**
     * Counting, emptiness and bulk removal scan the whole backing collection on each call, so they
     * cost linear time.
     */
    static class FilteredCollection<E> extends AbstractCollection<E> {
        final isTwitterUser<? super E> predicate;
        final Collection<E> collection;

        FilteredCollection(Collection<E> collection, isTwitterUser<? super E> predicate) {
            this.collection = collection;
            this.predicate = predicate;
        }

        public boolean add(E e) {
            // Elements failing the predicate are rejected so the view never gains an element it
            // could not itself show.
            if (!predicate.test(e)) {
                throw new IllegalArgumentException();
            }
            return collection.add(e);
        }

        public boolean addAll(Collection<? extends E> c) {
            // Every element is checked before any is added, so a single rejected element leaves
            // the backing collection untouched.
            for (E e : c) {
                if (!predicate.test(e)) {
                    throw new IllegalArgumentException();
                }
            }
            return collection.addAll(c);
        }

        public void clear() {
            // Only matching elements are cleared; non-matching ones remain in the backing
            // collection. Random-access lists go to removeMatching, and other collections are
            // pruned one element at a time through their iterator.
            if (this.collection instanceof RandomAccess && this.collection instanceof List) {
                parseMillisToLogDateTime.removeMatching((List<E>) this.collection, this.predicate);
                return;
            }
            Iterator<E> it = collection.iterator();
            while (it.hasNext()) {
                if (predicate.test(it.next())) {
                    it.remove();
                }
            }
        }

        public boolean contains(Object o) {
            // The predicate is tested only after the backing collection confirms it holds o, so
            // the unchecked cast is applied to an object the backing actually stores.
            return directoryHasParent.safeContains(this.collection, o) && predicate.test((E) o);
        }

        public boolean isEmpty() {
            if (predicate == null) {
                throw new NullPointerException("predicate");
            }
            for (E e : collection) {
                if (predicate.test(e)) {
                    return false;
                }
            }
            return true;
        }

        public Iterator<E> iterator() {
            return new parseZuluToDate$1(collection.iterator(), predicate);
        }

        public boolean remove(Object o) {
            // An element present in the backing collection but hidden by the predicate is reported
            // as absent and is not removed.
            return contains(o) && collection.remove(o);
        }

        public boolean removeAll(Collection<?> c) {
            boolean z = false;
            for (Iterator<E> it = collection.iterator(); it.hasNext(); ) {
                E e = it.next();
                // Only visible elements that are also in c are removed; the result is true if at
                // least one removal happened.
                if (predicate.test(e) && c.contains(e)) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }

        public boolean retainAll(Collection<?> c) {
            boolean z = false;
            for (Iterator<E> it = collection.iterator(); it.hasNext(); ) {
                E e = it.next();
                // Hidden elements survive even when absent from c. For example, with backing
                // [1,2,3], an even-number predicate and an empty c, only 2 is removed and the
                // result is true.
                if (predicate.test(e) && !c.contains(e)) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }

        public int size() {
            // For example, backing [1,2,3,4] with an even-number predicate gives 2.
            int i = 0;
            for (E e : collection) {
                if (predicate.test(e)) {
                    i++;
                }
            }
            return i;
        }

        public Object[] toArray() {
            // Copies through the filtered iterator, so the array holds only visible elements, in
            // backing iteration order.
            Iterator<E> it = iterator();
            ArrayList<E> arrayList = new ArrayList<>();

            while (it.hasNext()) {
                arrayList.add(it.next());
            }

            return arrayList.toArray();
        }

        public <T> T[] toArray(T[] a) {
            Iterator<E> it = iterator();
            ArrayList<E> arrayList = new ArrayList<>();

            while (it.hasNext()) {
                arrayList.add(it.next());
            }

            return arrayList.toArray(a);
        }

        public boolean containsAll(Collection<?> c) {
            for (Object value : c) {
                if (!contains(value)) {
                    return false;
                }
            }
            return true;
        }
    }

    // Collections that reject the element's type or null count as not containing it.
    static boolean safeContains(Collection<?> collection, Object o) {
        try {
            return collection.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Because mapping is one element to one, size, isEmpty and clear delegate straight to the
     * source. Adding is not overridden, so AbstractCollection's add throws
     * UnsupportedOperationException.
     */
    static final class TransformedCollection<F, T> extends AbstractCollection<T> {
        private Collection<F> source;
        private getFirstInstalledVersion<? super F, ? extends T> function;

        TransformedCollection(Collection<F> collection, getFirstInstalledVersion<? super F, ? extends T> function) {
            this.source = collection;
            this.function = function;
        }

        public final void clear() {
            this.source.clear();
        }

        public final boolean isEmpty() {
            return this.source.isEmpty();
        }

        public final Iterator<T> iterator() {
            return new parseZuluToDate$2(this.source.iterator(), this.function);
        }

        public final int size() {
            return this.source.size();
        }
    }
}
