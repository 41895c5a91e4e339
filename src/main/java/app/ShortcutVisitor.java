/*
 * Declares accept, which takes a ShortcutId and returns a boolean.
 */
package app;

@BookPositionCreator
public interface ShortcutVisitor
{
    boolean accept(final ShortcutId shortcut);
}
