/*
 * A list marked as mutable that can also supply a ReadOnlyList through asReadOnly.
 */
package o;

public interface MutableReaderList<E> extends MutableCollectionMarker, ReadOnlyList<E>
{
    ReadOnlyList<E> asReadOnly();
}
