/*
 * Marker interface without members; ResourceChangeTracker collects only callbacks whose
 * IconCompatParcelizer is one.
 */
package o;

public interface ThumbMarker extends setTextMetricsParamsCompat.asInterface {
}
