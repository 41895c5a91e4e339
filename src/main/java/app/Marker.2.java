/*
 * Two marker types: Plain carries no data, and Wrapped holds one Plain marker, given at
 * construction and returned by getMarker.
 */
package app;

public abstract interface Marker extends MarkerType {

    public static final class Plain implements Marker {
    }

    public static final class Wrapped implements Marker {
        private final Marker.Plain marker;

        public Wrapped(Marker.Plain marker) {

            this.marker = marker;
        }

        public final Marker.Plain getMarker() {
            return this.marker;
        }
    }
}
