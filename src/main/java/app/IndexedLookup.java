/*
 * Two-way lookup between values and integer positions: indexOf and valueAt.
 */
package app;

public interface IndexedLookup {

    public int indexOf(final Object value);

    public Object valueAt(final int index);
}
