/*
 * Serves an in-memory byte array to Android media playback through MediaDataSource, reading at any
 * offset; getSize is the array length and close does nothing.
 */
package com.valnotra.reader.epub.core;

import android.media.MediaDataSource;

public final class EpubMediaDataSource extends MediaDataSource {
    private final byte[] byteArray;

    public EpubMediaDataSource(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        int count;
        byte[] data = this.byteArray;
        if (position >= data.length) {
            return -1;
        }
        // Clip the read at the array end: with 100 bytes, position 90 and size 20, end is 110 and
        // count is 10.
        long end = size + position;
        if (end > data.length) {
            count = size - ((int) (end - data.length));
        } else {
            count = size;
        }
        System.arraycopy(data, (int) position, buffer, offset, count);
        return count;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.byteArray.length;
    }
}
