/*
 * Single-method interface, annotated BookPositionCreator, whose method accepts one
 * generateCacheKey.
 */
package o;

@BookPositionCreator
public interface cleanupAutoManagers {
    void asInterface(generateCacheKey generatecachekey);
}
