/*
 * Wraps an OkHttp request body so upload progress can be reported: writeTo routes the delegate's
 * bytes through a counting sink that calls the callback with the running total after each chunk.
 * The declared length is the caller-supplied total, not the delegate's own, and the body is
 * one-shot, so OkHttp will not retransmit it on retries or redirects.
 */
package com.valnotra.reader.data.worker;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final long totalBytes;
    private final Function1<? super Long, Unit> onProgress;

    public ProgressRequestBody(RequestBody delegate, long totalBytes, Function1<? super Long, Unit> onProgress) {
        super();
        this.delegate = delegate;
        this.totalBytes = totalBytes;
        this.onProgress = onProgress;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return totalBytes;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink, totalBytes, onProgress);
        BufferedSink buffer = Okio.buffer(countingSink);
        delegate.writeTo(buffer);
        // Flushing pushes bytes still held in the Okio buffer through CountingSink; without it the
        // last chunk could go unsent and unreported.
        buffer.flush();
    }

    @Override
    public boolean isOneShot() {
        return true;
    }

    static final class CountingSink extends ForwardingSink {
        private long bytesWritten;
        private final long totalBytes;
        private final Function1<? super Long, Unit> onProgress;

        public CountingSink(Sink delegate, long totalBytes, Function1<? super Long, Unit> onProgress) {
            super(delegate);
            this.totalBytes = totalBytes;
            this.onProgress = onProgress;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // Reports the cumulative count, so writes of 8192 and then 100 bytes yield 8192, then
            // 8292.
            onProgress.invoke(bytesWritten);
        }
    }
}
