/*
 * Declares no members of its own and only extends TintContextWrapper.
 */
package o;

public interface ExtendedTintContextWrapper extends TintContextWrapper {
}
