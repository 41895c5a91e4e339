/*
 * Runnable that, when run, reports its stored NetworkEvent to the playbackSession of the
 * PlaybackMetrics held in the field named disabled.
 */
package app;

import android.media.metrics.NetworkEvent;

public final class ReportNetworkEventTask implements Runnable {
    public final PlaybackMetrics disabled;
    public final NetworkEvent event;

    public ReportNetworkEventTask(PlaybackMetrics metrics, NetworkEvent networkEvent) {
        disabled = metrics;
        event = networkEvent;
    }

    @Override
    public final void run() {
        disabled.playbackSession.reportNetworkEvent(event);
    }
}
