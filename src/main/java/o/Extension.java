/*
 * Empty generic type pairing a getScrimOpacity-bounded container with a value type.
 */
package o;

public abstract class Extension<ContainingType extends getScrimOpacity, Type> {}
