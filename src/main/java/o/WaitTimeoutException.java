/*
 * Cancellation exception whose message reports a wait timeout in milliseconds.
 */
package o;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long j) {
        super("Timed out waiting for " + j + " ms");
    }

    /**
     * Takes its stack trace from setSearchableInfo.onTransact() instead of capturing the current
     * one.
     */
    public final Throwable fillInStackTrace() {
        setStackTrace(setSearchableInfo.onTransact());
        return this;
    }
}
