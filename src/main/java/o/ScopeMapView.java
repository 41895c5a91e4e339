package o;

import java.util.Map;

/**
 * A Map that also carries MutableMapMarker. It declares no members of its own.
 */
public interface ScopeMapView extends Map,
kotlin.jvm.internal.markers.KMutableMap {
}
