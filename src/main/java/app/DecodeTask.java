/*
 * Wraps one decode of a raw byte array as a Callable, so it can run on an executor and return its
 * result.
 */
package app;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DecodeTask implements Callable {
    public final ImageDecoder decoder;
    public final byte[] rawImageBytes;

    public DecodeTask(ImageDecoder decoder, byte[] rawImageBytes) {
        this.decoder = decoder;
        this.rawImageBytes = rawImageBytes;
    }

    @Override
    public final Object call() throws IOException {
        ImageDecoder decoder = this.decoder;
        byte[] rawImageBytes = this.rawImageBytes;
        // The whole array is decoded at the decoder's target size and the result is wrapped with
        // the decoder's handle; any IOException propagates out of call.
        return ImageDecoder.wrapResult(decoder.handle, ImageBytes.decode(rawImageBytes, rawImageBytes.length, decoder.targetWidth, decoder.targetHeight));
    }
}
