package o;

import java.util.Map;

/**
 * A Map that also carries Kotlin's KMutableMap marker. It declares no members of its own.
 */
public interface MutableKotlinMap extends Map,
kotlin.jvm.internal.markers.KMutableMap {
}
