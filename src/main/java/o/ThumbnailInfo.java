/*
 * Metadata entry that holds one presentation time in microseconds. Two entries are equal only when
 * they have the same class and the same time.
 */
package o;

public final class ThumbnailInfo implements MetadataContainer.Entry {
    public final long presentationTimeUs;

    public ThumbnailInfo(long j) {
        this.presentationTimeUs = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || this.presentationTimeUs != ((ThumbnailInfo) obj).presentationTimeUs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.presentationTimeUs;
        // Folds the 64-bit time into an int by XORing its high and low halves, then adds 527; for
        // example, 1 gives 528.
        return 527 + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
