/*
 * Combines the standard Set contract with CollectionView and adds no members of its own.
 */
package app;

import java.util.Set;

public interface SetView<E> extends Set<E>, CollectionView<E> {
}
