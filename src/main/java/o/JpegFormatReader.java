/*
 * Extractor that forwards every call to one delegate chosen at construction. With bit 1 of the
 * flags set, the delegate is a SignatureImageExtractor built from a fixed signature value, a
 * length of 2 and image/jpeg. Otherwise it is a JpegStreamExtractor. The no-argument constructor
 * passes 0 and so takes the JpegStreamExtractor.
 */
package o;

import java.io.IOException;

public final class JpegFormatReader implements ContainerExtractor {
    private final ContainerExtractor delegate;

    public JpegFormatReader() {
        this(0);
    }

    public JpegFormatReader(int i) {
        if ((i & 1) != 0) {
            this.delegate = new SignatureImageExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegStreamExtractor();
        }
    }

    @Override // app.ContainerExtractor
    public final boolean sniff(MediaInput input) throws IOException {
        return this.delegate.sniff(input);
    }

    @Override // app.ContainerExtractor
    public final void init(TrackOutputFactory factory) {
        this.delegate.init(factory);
    }

    @Override // app.ContainerExtractor
    public final int read(MediaInput input, SeekPosition position) throws IOException {
        return this.delegate.read(input, position);
    }

    @Override // app.ContainerExtractor
    public final void seek(long j, long j2) {
        this.delegate.seek(j, j2);
    }

    @Override // app.ContainerExtractor
    public final void release() {
        this.delegate.release();
    }
}
