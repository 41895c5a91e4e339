/*
 * Passes reads through to a wrapped source while keeping a running byte total, and after each read
 * reports that total, the body's content length and an end-of-stream flag to the listener of its
 * ProgressResponseBody.
 */
package o;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressForwardingSource extends ForwardingSource {
    private long totalBytesRead;
    final ProgressResponseBody body;

    ProgressForwardingSource(Source source, ProgressResponseBody progressResponseBody) {
        super(source);
        body = progressResponseBody;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "");
        long read = super.read(buffer, byteCount);
        // A result of -1 marks end of stream and adds nothing, so the total stays a true byte
        // count.
        totalBytesRead += read != -1 ? read : 0;
        ProgressResponseBody.ProgressListener progressListener = ProgressResponseBody.getProgressListener(body);
        long totalRead = totalBytesRead;
        // OkHttp reports -1 here when the length is unknown, and that value is passed on
        // unchanged.
        final long contentLength = ProgressResponseBody.getResponseBody(body).contentLength();
        boolean done = read == -1;
        progressListener.update(totalRead, contentLength, done);
        return read;
    }
}
