/*
 * A single shared empty grouped map backed by the empty frozen map with a size of 0; asMap and map
 * both return the base class's map.
 */
package o;

import java.util.Collection;
import java.util.Map;

final class EmptyGroupedMap extends ImmutableGroupedMap<Object, Object> {
    static final EmptyGroupedMap INSTANCE = new EmptyGroupedMap();

    private EmptyGroupedMap() {
        super((FrozenMap<Object, FrozenValues<Object>>) (FrozenMap) EmptyFrozenMap.INSTANCE, 0, null);
    }

    @Override
    public final Map asMap() {
        return super.map();
    }

    @Override
    public final FrozenMap<Object, Collection<Object>> map() {
        return super.map();
    }

    // Keeps the single instance on deserialization.
    private Object readResolve() {
        return INSTANCE;
    }
}
