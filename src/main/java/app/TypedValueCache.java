/*
 * Caches one resolved TypedValue per resource id, so Resources is asked for each id only once
 * until clear empties the cache. Lookup, insertion and clear all synchronize on the instance.
 */
package app;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.Unit;

public final class TypedValueCache {
    private final IntKeyMap<TypedValue> cache = new IntKeyMap<>((byte) 0);

    public final TypedValue get(Resources resources, int i) {
        TypedValue typedValue;
        synchronized (this) {
            typedValue = this.cache.get(i);
            if (typedValue == null) {
                typedValue = new TypedValue();
                // The true flag resolves references before the value is stored; if getValue
                // throws, nothing is inserted.
                resources.getValue(i, typedValue, true);
                IntKeyMap<TypedValue> cache = this.cache;
                // The key is only the id, so a later call with another Resources gets the value
                // resolved first; key and value go straight into the map's slot arrays.
                int index = cache.findInsertIndex(i);
                Object previous = cache.values[index];
                cache.keys[index] = i;
                cache.values[index] = typedValue;
            }
        }
        return typedValue;
    }

    public final void clear() {
        synchronized (this) {
            this.cache.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
