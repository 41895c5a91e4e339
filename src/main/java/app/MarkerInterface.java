/*
 * An empty interface whose only content is the BookPositionCreator annotation.
 */
package app;

@BookPositionCreator
public interface MarkerInterface {
}
