/*
 * Contract for a source of T values that callers consume through an Iterator.
 */
package o;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
