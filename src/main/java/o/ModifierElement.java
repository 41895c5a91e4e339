/*
 * Marker interface that extends UiModifier.Element and adds no members.
 */
package o;

public interface ModifierElement extends UiModifier.Element {
}
