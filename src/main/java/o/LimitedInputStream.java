/*
 * Buffered input stream with a 32768-byte buffer that ends reading after a byte budget is spent or
 * the thread is interrupted. read checks those stop conditions, then an optional timeout, then
 * trims the request to the remaining budget before reading. reset rebuilds the budget from the
 * mark position.
 */
package o;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class LimitedInputStream extends BufferedInputStream {
    private boolean interrupted;
    private long timeoutNanos = 0L;
    private final int initialLimit;
    private int remaining;
    private final boolean limited;
    private long startNanos;

    public LimitedInputStream(InputStream in, int indent, int limit) {
        super(in, 32768);
        if (limit < 0) {
            throw new IllegalArgumentException("Must be true");
        }
        this.initialLimit = limit;
        this.remaining = limit;
        // A limit of zero means no budget is enforced at all.
        this.limited = limit != 0;
        this.startNanos = System.nanoTime();
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        if (this.interrupted || (this.limited && this.remaining <= 0)) {
            return -1;
        }

        // Thread.interrupted clears the thread's flag, so the field records the interrupt and
        // every later read keeps returning -1.
        if (Thread.interrupted()) {
            this.interrupted = true;
            return -1;
        }

        if (this.timeoutNanos != 0L && System.nanoTime() - this.startNanos > this.timeoutNanos) {
            throw new SocketTimeoutException("Read timeout");
        }

        // For example 100 bytes left and a request for 4096 reads at most 100.
        if (this.limited && len > this.remaining) {
            len = this.remaining;
        }

        try {
            int count = super.read(buf, off, len);
            this.remaining -= count;
            return count;
        } catch (SocketTimeoutException e) {
            // A timed-out read fails and reaches the caller
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        // For example a limit of 1000 with markpos 200 leaves a budget of 800.
        this.remaining = this.initialLimit - this.markpos;
    }
}
