/*
 * ArrayList whose overridden mutating methods first call checkMutable, so a subclass decides
 * whether changes are allowed. Because the check runs before each super call, a checkMutable that
 * throws leaves the list unchanged. Reads and iteration are not intercepted.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;

public abstract class GuardedArrayList<E> extends ArrayList<E> {
    public GuardedArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Called before every overridden mutation; subclasses implement the policy, for example by
     * throwing when the list is frozen.
     */
    public abstract void checkMutable();

    @Override
    public E set(int i, E e) {
        checkMutable();
        return super.set(i, e);
    }

    @Override
    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public void add(int i, E e) {
        checkMutable();
        super.add(i, e);
    }

    @Override
    public E remove(int i) {
        checkMutable();
        return super.remove(i);
    }

    @Override
    public boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    /**
     * Also guards range removals made through subList views, whose clear reaches this method on
     * the parent list.
     */
    @Override
    protected void removeRange(int i, int i2) {
        checkMutable();
        super.removeRange(i, i2);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }
}
