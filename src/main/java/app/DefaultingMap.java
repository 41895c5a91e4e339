/*
 * A Map that also reports a default value through getDefaultValue.
 */
package app;

import java.util.Map;

interface DefaultingMap<K, V> extends Map<K, V>, MappedMarker {
    V getDefaultValue();
}
