/*
 * Implements OutputSink by ignoring close and track, and returning a new DiscardingTrackSink from
 * every create call.
 */
package o;

public final class NoOpOutputSink implements OutputSink {
    @Override // o.OutputSink
    public final void close() {
    }

    @Override // o.OutputSink
    public final void track(TrackInfo info) {
    }

    @Override // o.OutputSink
    public final TrackSink create(int first, int second) {
        return new DiscardingTrackSink();
    }
}
