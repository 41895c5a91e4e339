/*
 * Declares no members of its own; it only extends ElementChain.Element.
 */
package o;

public interface ResolvedLayoutParams extends ElementChain.Element {
}
