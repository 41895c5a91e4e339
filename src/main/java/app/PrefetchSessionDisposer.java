/*
 * Ends prefetching for a prefetch state. It stops the session if one exists, then sets the session
 * to null, so a second dispose finds nothing to stop.
 */
package app;

public final class PrefetchSessionDisposer implements DisposeHandle {
    final PrefetchState provider;

    public PrefetchSessionDisposer(PrefetchState provider) {
        this.provider = provider;
    }

    @Override
    public final void dispose() {
        PrefetchSession session = provider.getSession();
        if (session != null) {
            session.stop();
        }
        provider.setSession(null);
    }
}
