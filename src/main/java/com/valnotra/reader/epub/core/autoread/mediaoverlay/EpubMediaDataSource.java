/*
 * Feeds an in-memory byte array to Android media playback through MediaDataSource; the size is the
 * array length and close has nothing to release.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import android.media.MediaDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class EpubMediaDataSource extends MediaDataSource {
    private final byte[] byteArray;

    public EpubMediaDataSource(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "");
        this.byteArray = byteArray;
    }

    @Override
    public final long getSize() {
        return this.byteArray.length;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // Returning -1 tells the reader it is at or past the end.
        if (position >= this.byteArray.length) {
            return -1;
        }
        // Clamp the read so it does not run past the end of the data
        if (position + size > this.byteArray.length) {
            // For a 100-byte array, position 90 and size 20, size becomes 10 and ten bytes are
            // copied.
            size -= (int) ((position + size) - this.byteArray.length);
        }
        byte[] source = this.byteArray;
        System.arraycopy(source, (int) position, buffer, offset, size);
        return size;
    }
}
