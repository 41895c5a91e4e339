/*
 * Declares an empty abstract base type with no fields or methods, usable only through subclasses.
 */
package o;

public abstract class SingleGeneratedAdapterObserver {}
