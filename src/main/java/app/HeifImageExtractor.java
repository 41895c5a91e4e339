/*
 * Extractor that picks its delegate from bit 0 of the flags. When the bit is set, it uses a
 * single-image extractor for image/heif and tests input with HeifSniffer. When the bit is clear,
 * it uses a fallback extractor, which also does the sniffing. Every other call is forwarded
 * unchanged to the delegate. The no-argument constructor passes 0, so it selects the fallback.
 */
package app;

import java.io.IOException;

public final class HeifImageExtractor implements ContainerExtractor {
    private final boolean heifEnabled;
    private final ContainerExtractor delegate;

    public HeifImageExtractor() {
        this(0);
    }

    public HeifImageExtractor(int flags) {
        boolean readImage = true;
        // Only bit 0 matters: flags 3 enable HEIF reading, while flags 2 do not.
        if ((flags & 1) == 0) {
            readImage = false;
        }
        this.heifEnabled = readImage;
        if (readImage) {
            this.delegate = new SingleImageExtractor(-1, -1, "image/heif");
        } else {
            this.delegate = new FallbackExtractor();
        }
    }

    @Override
    public final boolean sniff(ExtractorSource input) throws IOException {
        if (this.heifEnabled) {
            return HeifSniffer.sniff(input, false);
        }
        return this.delegate.sniff(input);
    }

    @Override
    public final void init(ExtractorSink output) {
        this.delegate.init(output);
    }

    @Override
    public final int readSampleData(ExtractorSource input, SeekPosition seekPosition) throws IOException {
        return this.delegate.readSampleData(input, seekPosition);
    }

    @Override
    public final void seek(long position, long time) {
        this.delegate.seek(position, time);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
