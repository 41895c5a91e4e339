/*
 * Abstract subclass of ElementContainer that adds no members of its own.
 */
package app;

abstract class AbstractElementContainer<E> extends ElementContainer<E> {
}
