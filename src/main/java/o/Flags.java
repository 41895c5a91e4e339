/*
 * Declares only the empty nested Marker interface and has no members of its own.
 */
package o;

public interface Flags {
    public static interface Marker {
    }

}
