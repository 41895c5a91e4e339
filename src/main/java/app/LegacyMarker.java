/*
 * Empty marker interface, marked deprecated, that adds no methods to implementers.
 */
package app;

@java.lang.Deprecated
public interface LegacyMarker {
}
