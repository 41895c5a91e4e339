package app;

import java.util.AbstractList;
import java.util.List;

/**
 * size() reports count(). Subclasses supply count() and getItem().
 */
public abstract class MutableListBase<E> extends AbstractList<E> implements List<E>, MutableListMarker {
    public abstract int count();

    public abstract E getItem(int index);

    @Override
    public final E remove(int i) {
        return getItem(i);
    }

    @Override
    public final int size() {
        return count();
    }
}
