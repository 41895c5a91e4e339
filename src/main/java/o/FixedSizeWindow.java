/*
 * The default create opens a composer group, returns the shared empty modifier element, then
 * closes the group.
 */
package o;

public interface FixedSizeWindow {
  @BookPositionCreator
  default ModifierElement create(GroupComposer composer) {
    composer.startGroup(1257603829);
    EmptyModifierElement element = EmptyModifierElement.INSTANCE;
    composer.endGroup();
    return (ModifierElement) element;
  }
}
