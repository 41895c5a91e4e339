/*
 * Adapts AbstractCollection so that subclasses supply only an item count, which size() always
 * returns.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class BaseCollection<E> extends AbstractCollection<E> implements Collection<E>, CollectionMarker {
    public abstract int getItemCount();

    @Override
    public final int size() {
        return getItemCount();
    }
}
