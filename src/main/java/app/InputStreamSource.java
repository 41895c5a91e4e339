/*
 * Turns an InputStream from a supplied opener into a StreamSource. open() asks the opener for a
 * new stream, skips to the requested position and sets how many bytes remain. read() copies at
 * most that many bytes and counts them down. close() closes the stream and resets the state. The
 * base-class hooks onOpened, onBytesRead and onClosed are called as these steps happen. The nested
 * factory builds instances from two fields that must be set before create().
 */
package app;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

public final class InputStreamSource extends BaseStreamSource {
    /**
     * Bytes left to read: -1 means the length is unknown and only the caller's length limits
     * reads, and 0 makes read() report end of input.
     */
    private long bytesRemaining;
    private OpenedStream openedState;
    /**
     * Set only when open() succeeds, so close() calls onClosed once for each successful open and
     * never after a failed one.
     */
    private boolean opened;
    private final MediaInfo source;
    private final ValueFactory<OpenedStream> streamOpener;
    private Uri uri;

    public static final class ReadException extends SourceException {
        public ReadException(Throwable th, int errorCode) {
            super(th, errorCode);
        }
    }

    public InputStreamSource(MediaInfo source, ValueFactory<OpenedStream> opener) {
        super(false);
        NullChecks.checkParameter(source, "");
        NullChecks.checkParameter(opener, "");
        this.source = source;
        this.streamOpener = opener;
    }

    @Override // app.StreamSource
    public final Uri getUri() {
        return this.uri;
    }

    @Override // app.StreamSource
    public final long open(SourceSpec spec) throws ReadException {
        NullChecks.checkParameter(spec, "");
        try {
            Uri uri = spec.uri;
            this.uri = uri;
            sourceFactory();
            // Each open gets a new stream from the opener. The null checks below require both the
            // returned state and its stream to be non-null.
            OpenedStream invoke = this.streamOpener.invoke();
            this.openedState = invoke;
            NullChecks.checkNotNull(invoke);
            InputStream inputStream = invoke.stream;
            Long l = null;
            NullChecks.checkNotNull(inputStream);
            // If fewer bytes than spec.position could be skipped, open fails with error code 2008.
            if (inputStream.skip(spec.position) < spec.position) {
                throw new ReadException(null, 2008);
            }
            // An explicit length is used as given. Length -1 means the count is worked out from
            // the stream itself.
            if (spec.length != -1) {
                this.bytesRemaining = spec.length;
            } else {
                OpenedStream state = this.openedState;
                NullChecks.checkNotNull(state);
                InputStream inputStream2 = state.stream;
                // A zip stream uses the size stored in the opened state. Other streams use
                // available(), which counts only what can be read without blocking.
                if (inputStream2 instanceof ZipInputStream) {
                    l = Long.valueOf(state.size);
                } else if (inputStream2 != null) {
                    l = Long.valueOf((long) inputStream2.available());
                }
                if (l != null) {
                    this.bytesRemaining = l.longValue();
                    // An unknown size is reported as Long.MAX_VALUE
                    if (l.longValue() == Long.MAX_VALUE) {
                        this.bytesRemaining = -1;
                    }
                } else {
                    // When no count could be found, remaining is 0, so the first read returns -1.
                    this.bytesRemaining = 0;
                }
            }
            // opened is set before onOpened, so a close() that follows the callback still reports
            // closing.
            this.opened = true;
            onOpened(spec);
            return this.bytesRemaining;
        } catch (ReadException e) {
            throw e;
        } catch (IOException e2) {
            // FileNotFoundException maps to 2005 and any other IOException to 2000. A
            // ReadException thrown inside the try is rethrown unchanged.
            int errorCode = e2 instanceof FileNotFoundException ? 2005 : 2000;
            throw new ReadException(e2, errorCode);
        }
    }

    @Override // app.StreamSource
    public final int read(byte[] buffer, int offset, int length) throws ReadException {
        NullChecks.checkParameter(buffer, "");
        // A zero-length request returns 0 before the exhaustion check, so it never signals end of
        // input.
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        try {
            // Caps the request at what remains, for example remaining 100 and length 4096 reads at
            // most 100. With remaining -1 the min would be -1, so it is replaced by length.
            int min = (int) Math.min((double) remaining, (double) length);
            if (remaining == -1) {
                min = length;
            }
            OpenedStream state = this.openedState;
            NullChecks.checkNotNull(state);
            int read = SafeCast.nonNull(state.stream).read(buffer, offset, min);
            // End of stream returns -1 without changing the count or calling onBytesRead.
            if (read == -1) {
                return -1;
            }
            long remainingNow = this.bytesRemaining;
            // An unknown count stays -1. Otherwise, for example, 100 remaining minus 60 read
            // leaves 40.
            if (remainingNow != -1) {
                this.bytesRemaining = remainingNow - ((long) read);
            }
            onBytesRead(read);
            return read;
        } catch (IOException e) {
            throw new ReadException(e, 2000);
        }
    }

    @Override // app.StreamSource
    public final void close() throws ReadException {
        this.uri = null;
        try {
            OpenedStream state = this.openedState;
            if (state != null) {
                NullChecks.checkNotNull(state);
                if (state.stream != null) {
                    OpenedStream state2 = this.openedState;
                    NullChecks.checkNotNull(state2);
                    InputStream inputStream = state2.stream;
                    NullChecks.checkNotNull(inputStream);
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            throw new ReadException(e, 2000);
        } finally {
            // The finally block drops the state and calls onClosed even when closing the stream
            // threw.
            this.openedState = null;
            if (this.opened) {
                this.opened = false;
                onClosed();
            }
        }
    }

    @Override // app.StreamSource
    public final Map<String, List<String>> getResponseHeaders() {
        // Returns one Content-Type header holding the media's mimeType, or an empty string when it
        // is null, in a LinkedHashMap sized for one entry.
        KeyValuePair[] headers = new KeyValuePair[1];
        String str = this.source.mimeType;
        if (str == null) {
            str = "";
        }
        headers[0] = new KeyValuePair("Content-Type", ListUtil.toList(new String[]{str}));
        NullChecks.checkParameter(headers, "");
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtil.capacityFor(1));
        MapUtil.putPairs(linkedHashMap, headers);
        return linkedHashMap;
    }

    /**
     * Both source and opener must be set before create(). An unset field is passed to
     * NullChecks.throwUninitialized instead of being used.
     */
    public static final class UriDataSourceFactory implements StreamSource.Factory {
        private TransferObserver transferListener;
        MediaInfo source;
        ValueFactory<OpenedStream> opener;

        @Override // app.StreamSource.Factory
        public final StreamSource create() {
            MediaInfo mediaInfo = this.source;
            if (mediaInfo == null) {
                NullChecks.throwUninitialized("");
                mediaInfo = null;
            }
            ValueFactory<OpenedStream> streamOpener = this.opener;
            if (streamOpener == null) {
                NullChecks.throwUninitialized("");
                streamOpener = null;
            }
            return new InputStreamSource(mediaInfo, streamOpener);
        }
    }
}
