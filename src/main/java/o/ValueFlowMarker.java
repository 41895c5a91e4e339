/*
 * Subtype of ValueFlow that declares no members of its own.
 */
package o;

public interface ValueFlowMarker extends ValueFlow {
}
