/*
 * Declares accept, which takes a ShortcutVisitor and returns nothing.
 */
package app;

@BookPositionCreator
public interface ShortcutVisitable
{
    void accept(final ShortcutVisitor visitor);
}
