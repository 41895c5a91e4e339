/*
 * Marker interface that extends BaseContract and adds no members of its own.
 */
package app;

public interface ExtendedContract extends BaseContract {
}
