/*
 * A javax.inject Provider of T that adds no members of its own.
 */
package o;

import javax.inject.Provider;

public interface MediaOverlayRefIdProvider<T> extends Provider<T> {
}
