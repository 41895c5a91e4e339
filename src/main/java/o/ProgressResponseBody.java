/*
 * Wraps an OkHttp response body, forwarding its content type and length, and hands out a buffered
 * source built on ProgressForwardingSource so the listener hears about every read. The buffered
 * source is built on the first call and reused after that, so repeated calls share one read
 * position and one running byte count.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private final o.ProgressResponseBody.ProgressListener progressListener;
    private final ResponseBody responseBody;

    public ProgressResponseBody(ResponseBody responseBody, o.ProgressResponseBody.ProgressListener progressListener) {
        super();
        Intrinsics.checkNotNullParameter(responseBody, "");
        Intrinsics.checkNotNullParameter(progressListener, "");
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /**
     * These static accessors let ProgressForwardingSource reach the private listener and wrapped
     * body.
     */
    public static final ProgressListener getProgressListener(ProgressResponseBody body) {
        return body.progressListener;
    }

    public static final ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }

    @Override
    public final MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public final long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public final BufferedSource source() {
        if (this.bufferedSource == null) {
            // Wraps the body's source so that every read reports progress
            Source source = responseBody.source();
            this.bufferedSource = Okio.buffer(new ProgressForwardingSource(source, this));
        }
        BufferedSource bufferedSource = this.bufferedSource;
        Intrinsics.checkNotNull(bufferedSource);
        return bufferedSource;
    }

    public interface ProgressListener {
        /**
         * bytesRead is the running total since the source was built, contentLength is the wrapped
         * body's value, and done is true only for the read that hit end of stream.
         */
        void update(long bytesRead, long contentLength, boolean done);
    }
}
