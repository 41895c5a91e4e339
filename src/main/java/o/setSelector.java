/*
 * Marker interface: a TintContextWrapper subtype that declares no members of its own.
 */
package o;

public interface setSelector extends TintContextWrapper {
}
