/*
 * Runnable that passes a stored PlaybackStateEvent to reportPlaybackStateEvent on the target's
 * onTransact field when run.
 */
package o;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateTask implements Runnable {
    public final onProviderDisabled target;
    public final PlaybackStateEvent event;

    public PlaybackStateTask(onProviderDisabled target, PlaybackStateEvent event) {
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        target.onTransact.reportPlaybackStateEvent(event);
    }
}
