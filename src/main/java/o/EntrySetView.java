/*
 * Base for a set view of map entries that turns the untyped contains and remove calls into typed
 * entry checks. Arguments that are not Map.Entry instances, null included, return false without
 * reaching the subclass; real entries go to containsEntry or removeEntry, which decide the result.
 */
package o;

import java.util.Map;

public abstract class EntrySetView<E extends Map.Entry<? extends K, ? extends V>, K, V> extends TocItemCreator<E> {
    @Override
    public final boolean contains(Object obj) {
        Object obj2 = null;
        Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
        if (entry != null) {
            if (obj instanceof Object) {
                obj2 = obj;
            }
            if (obj2 instanceof Map.Entry) {
                return containsEntry((Map.Entry) obj2);
            }
            return false;
        }
        return false;
    }

    /**
     * Called from contains only with a non-null Map.Entry.
     */
    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);

    @Override
    public final boolean remove(Object obj) {
        Object obj2 = null;
        Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
        if (entry != null) {
            if (obj instanceof Object) {
                obj2 = obj;
            }
            if (obj2 instanceof Map.Entry) {
                return removeEntry((Map.Entry) obj2);
            }
            return false;
        }
        return false;
    }

    public abstract boolean removeEntry(Map.Entry<? extends K, ? extends V> entry);
}
