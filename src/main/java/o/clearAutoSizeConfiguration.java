/*
 * Marker interface with no members, carrying only the BookPositionCreator annotation.
 */
package o;

@BookPositionCreator
public interface clearAutoSizeConfiguration {
}
