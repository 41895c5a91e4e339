/*
 * Holds the two coroutine dispatchers, main and io, passed in at construction for other code to
 * use.
 */
package app;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDispatchers {
    public final CoroutineDispatcher io;
    public final CoroutineDispatcher main;

    public AppDispatchers(CoroutineDispatcher main, CoroutineDispatcher io) {
        this.main = main;
        this.io = io;
    }
}
