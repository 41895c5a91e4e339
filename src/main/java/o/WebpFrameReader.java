/*
 * Recognizes WebP files by their RIFF and WEBP header words. Stream setup and frame reading are
 * handed to a SingleSampleReader created with -1, -1 and the image/webp MIME type. sniff only
 * peeks, while init, readFrame and seek act on the delegate's state.
 */
package o;

import java.io.IOException;

public final class WebpFrameReader implements ContainerReader
{
    private final ParsableBuffer buffer;
    private final SingleSampleReader webpInfo;
    
    public WebpFrameReader() {
        this.buffer = new ParsableBuffer(4);
        this.webpInfo = new SingleSampleReader(-1, -1, "image/webp");
    }
    
    @Override
    public final boolean sniff(final InputSource input) throws IOException {
        // Expects a "RIFF" header followed by a "WEBP" form type
        this.buffer.reset(4);
        // The scratch buffer is reset before each peek, so its read position restarts at zero for
        // readUnsignedInt.
        input.peek(this.buffer.data, 0, 4);
        // The first four bytes, read as an unsigned int, must equal this constant. Anything else
        // rejects the input before any more is peeked.
        if (this.buffer.readUnsignedInt() != 1380533830L) {
            return false;
        }
        // Four bytes are skipped between the two checks. In a RIFF header they hold the chunk
        // size, which is not checked here.
        input.skipPeek(4);
        this.buffer.reset(4);
        input.peek(this.buffer.data, 0, 4);
        return this.buffer.readUnsignedInt() == 1464156752L;
    }
    
    @Override
    public final void init(final OutputSink sink) {
        this.webpInfo.init(sink);
    }
    
    @Override
    public final int readFrame(final InputSource input, final ReadPosition readPosition) throws IOException {
        return this.webpInfo.read(input, readPosition);
    }
    
    @Override
    public final void seek(final long n, final long n2) {
        final SingleSampleReader webpInfo = this.webpInfo;
        // A seek to position 0, or a seek while the delegate is already in state 1, puts it in
        // state 1 with a zero offset. Any other seek leaves the delegate as it is, and n2 is never
        // read.
        if (n == 0L || webpInfo.state == 1) {
            webpInfo.state = 1;
            webpInfo.offset = 0;
        }
    }
    
    @Override
    public final void release() {
    }
}
