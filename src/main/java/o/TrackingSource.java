/*
 * Wraps another byte source and passes every call through to it. Along the way it counts the bytes
 * delivered by read and records the URI and response headers of the latest open.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TrackingSource implements ByteSource {
    public final ByteSource delegate;
    /**
     * Running total for the whole lifetime of this object, since open does not reset it.
     */
    public long bytesRead;
    public Uri uri;
    public Map<String, List<String>> headers;

    public TrackingSource(ByteSource delegate) {
        this.delegate = (ByteSource) delegate;
        // Until the first open, the recorded URI is Uri.EMPTY and the headers are empty.
        this.uri = Uri.EMPTY;
        this.headers = Collections.emptyMap();
    }

    @Override
    public final void addListener(TransferObserver listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final long open(DataRequest request) throws IOException {
        this.uri = request.uri;
        this.headers = Collections.emptyMap();
        try {
            return this.delegate.open(request);
        } finally {
            // This finally block runs even when the delegate's open throws, so uri and headers
            // still reflect the failed request. A null delegate URI keeps the request's URI.
            Uri first = this.delegate.getUri();
            if (first != null) {
                this.uri = first;
            }
            this.headers = this.delegate.getResponseHeaders();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int first = this.delegate.read(buffer, offset, length);
        // A result of -1 marks the end of input and is not counted. For example, reads of 100 and
        // 50 followed by -1 leave bytesRead at 150.
        if (first != -1) {
            this.bytesRead += first;
        }
        return first;
    }

    @Override
    public final Uri getUri() {
        // Asks the delegate directly instead of returning the uri field that open records.
        return this.delegate.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.delegate.getResponseHeaders();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }
}
