/*
 * Memberless marker type that bounds the items an ItemPool may hold.
 */
package app;

public interface PoolItem {
}
