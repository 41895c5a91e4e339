/*
 * Adds a bind method taking a generateCacheKey to setTextMetricsParamsCompat.asInterface.
 */
package o;

public interface setEmbeddedTabView extends setTextMetricsParamsCompat.asInterface {
    void bind(generateCacheKey key);
}
