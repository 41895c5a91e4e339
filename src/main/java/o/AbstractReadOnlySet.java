/*
 * Base for read-only sets built on Kotlin's AbstractCollection, supplying the Set contract for
 * equality and hashing. Two sets match when their sizes agree and one contains all of the other's
 * elements. The hash is the sum of the element hashes.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractReadOnlySet<E> extends kotlin.collections.AbstractCollection<E> implements Set<E> {
    static {
        new Companion((byte) 0);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        return Companion.setEquals(this, (Set) obj);
    }

    public int hashCode() {
        Collection<E> collection = (Collection) this;
        Intrinsics.checkNotNullExpressionValue(collection, "");
        int hash = 0;
        // Summing makes the hash independent of iteration order, and null elements count as 0; the
        // loop relies on iterator(), which throws here unless a subclass overrides it.
        for (E e : collection) {
            hash += e != null ? e.hashCode() : 0;
        }
        return hash;
    }

    public Iterator<E> iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean setEquals(Set<?> set, Set<?> otherSet) {
            Intrinsics.checkNotNullParameter(set, "");
            Intrinsics.checkNotNullParameter(otherSet, "");
            // With equal sizes, containment in one direction is enough, since a set cannot hold
            // duplicates.
            if (set.size() != otherSet.size()) {
                return false;
            }
            return set.containsAll((Collection) otherSet);
        }

        public Companion(byte b) {
            this();
        }
    }
}
