/*
 * Marker subtype of TrackEvent that adds no members.
 */
package o;

public interface FallbackTrack extends TrackEvent {
}
