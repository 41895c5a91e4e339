/*
 * Lets a stream be read more than once. It wraps the InputStream in a pooled buffered stream and
 * marks its start on creation. Each rewindAndGet resets to that mark and returns the same wrapper,
 * and cleanup returns its buffer to the ArrayPool.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class ResettableStream implements DataRewinder {
    public final RecyclableBufferedInputStream reader;

    public static final class Factory implements DataRewinder.Factory {
        private final ArrayPool helper;

        @Override
        public final DataRewinder build(Object obj) {
            InputStream inputStream = (InputStream) obj;
            return new ResettableStream(inputStream, this.helper);
        }

        public Factory(ArrayPool arrayPool) {
            this.helper = arrayPool;
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        this.reader.release();
    }

    public ResettableStream(InputStream inputStream, ArrayPool arrayPool) {
        this.reader = new RecyclableBufferedInputStream(inputStream, arrayPool);
        // The mark limit is 5242880 bytes (5 × 1024 × 1024). Under the InputStream contract, a
        // reset after reading past it may fail.
        this.reader.mark(5242880);
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        // Throws IOException if the mark can no longer be restored.
        this.reader.reset();
        return this.reader;
    }
}
