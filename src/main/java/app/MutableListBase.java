package app;

import java.util.AbstractList;
import java.util.List;

/**
 * size() reports count(), and remove(int) removes through removeAt(). Subclasses supply both.
 */
public abstract class MutableListBase<E> extends AbstractList<E> implements List<E>, MutableListMarker {
    public abstract int count();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return count();
    }
}
