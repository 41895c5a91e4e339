/*
 * Presents the keys of a createButtonColorStateList as a read-only set: size and membership query
 * the source on every call, and iteration wraps its asBinder field in onReceiveContent.
 */
package o;

import java.util.Iterator;

public final class getTintModeForDrawableRes<K, V> extends AbstractReadOnlySet<K> implements setFilters<K> {
    private final createButtonColorStateList<K, V> source;

    public getTintModeForDrawableRes(createButtonColorStateList<K, V> map) {
        this.source = map;
    }

    @Override
    public final int getSize() {
        return this.source.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.source.containsKey(obj);
    }

    @Override
    public final Iterator<K> iterator() {
        return (Iterator) new onReceiveContent(this.source.asBinder);
    }
}
