/*
 * Wraps an InputStream so that any IOException from reading or skipping is stored on the wrapper
 * as well as rethrown, letting the code that holds the wrapper inspect the last failure after the
 * stream has been used. Instances come from a shared queue through obtain, which binds each one to
 * a new source before handing it out.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class ErrorCapturingInputStream extends InputStream {
    /**
     * Shared by all callers, and the shown code reaches it only while synchronized on the queue
     * itself.
     */
    public static final Queue<ErrorCapturingInputStream> pool;
    // last IOException thrown by the wrapped stream
    public IOException exception;
    public InputStream source;

    ErrorCapturingInputStream() {
    }

    public static ErrorCapturingInputStream obtain(InputStream inputStream) {
        ErrorCapturingInputStream wrapper;
        Queue<ErrorCapturingInputStream> queue = pool;
        synchronized (queue) {
            // poll returns null when the queue is empty, and that case falls through to creating a
            // new wrapper.
            wrapper = queue.poll();
        }
        if (wrapper == null) {
            wrapper = new ErrorCapturingInputStream();
        }
        // Every other method delegates to source, so it must be set before the wrapper is used.
        wrapper.source = inputStream;
        return wrapper;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.source.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.source.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.source.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            // Only the read overloads and skip store the exception; available, close, mark and
            // reset pass failures through without storing them.
            return this.source.read();
        } catch (IOException e) {
            this.exception = e;
            // Rethrowing keeps the caller's normal error handling unchanged, and the field is only
            // an extra record of the failure.
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.source.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.source.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.source.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.source.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    static {
        pool = QueueUtil.newQueue(0);
    }
}
