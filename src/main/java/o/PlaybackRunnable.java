/*
 * Stops the host's current session through the host's listener, and does nothing when the session
 * field is null.
 */
package o;

public final class PlaybackRunnable implements Runnable {
    public final PlaybackHost host;

    @Override
    public final void run() {
        PlaybackHost playbackHost = host;
        // Reading the field once into a local means the null check and the stop call act on the
        // same session.
        PlaybackHost.Session session = playbackHost.session;
        if (session != null) {
            playbackHost.listener.stop(session);
        }

    }

    public PlaybackRunnable(PlaybackHost host) {
        super();
        this.host = host;
    }
}
