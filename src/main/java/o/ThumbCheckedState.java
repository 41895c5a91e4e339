/*
 * Marker interface that adds nothing beyond TrackTintState.SubcomposeSession.
 */
package o;

interface ThumbCheckedState extends TrackTintState.SubcomposeSession {}
