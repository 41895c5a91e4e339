/*
 * Wraps a single-sample reader set up for bitmap images so it can serve as a container extractor.
 * Reading, sniffing and init pass straight to that reader, and seek only resets the reader's state
 * and byte count.
 */
package app;

import java.io.IOException;

public final class BmpImageExtractor implements ContainerExtractor {
    private final SingleSampleReader delegate;

    @Override
    public final void seek(long position, long timestamp) {
        SingleSampleReader reader = this.delegate;
        // A seek to position zero always resets the reader. A nonzero position resets it only when
        // the reader's state is already 1, and otherwise leaves it untouched.
        if (position != 0 && reader.state != 1) {
            return;
        }
        reader.state = 1;
        reader.bytesRead = 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int readValue(MediaInput input, ReadPosition readPosition) throws IOException {
        return this.delegate.readValue(input, readPosition);
    }

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        return this.delegate.sniff(input);
    }

    @Override
    public final void init(MediaOutput output) {
        this.delegate.init(output);
    }

    public BmpImageExtractor() {
        // 16973 is 0x424D, the "BM" signature at the start of a bitmap file
        SingleSampleReader reader = new SingleSampleReader(16973, 2, "image/bmp");
        this.delegate = reader;
    }
}
