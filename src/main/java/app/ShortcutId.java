/*
 * Exposes a single long identifier through getId.
 */
package app;

@BookPositionCreator
public interface ShortcutId
{
    long getId();
}
