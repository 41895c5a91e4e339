/*
 * Declares a sequence-like collection whose append and prepend each return a collection of the
 * same kind.
 */
package o;

public interface ChainedItems<E> extends ItemSequence<E>, ItemCollection<E> {
    ChainedItems<E> append(E e);

    ChainedItems<E> prepend(E e);
}
