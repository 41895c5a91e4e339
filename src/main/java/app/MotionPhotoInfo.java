/*
 * Immutable metadata entry giving the byte position and size of the still photo and of the video
 * inside a motion photo file, plus the photo's presentation time in microseconds. Equality and
 * hashing cover all five fields, so two entries match only when every position, size and timestamp
 * is the same. toString lists the fields in the constructor's order.
 */
package app;

@Deprecated
public class MotionPhotoInfo implements MetadataBundle.Entry {
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoStartPosition;
    public final long videoSize;
    public final long photoPresentationTimestampUs;

    /**
     * The parameter order differs from the field declaration order: photo start comes before photo
     * size, and the timestamp sits between the photo and video pairs. Callers must pass values in
     * this order.
     */
    public MotionPhotoInfo(
            long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        // Comparing runtime classes means a subclass instance never equals a base-class instance,
        // even with identical fields.
        if (o2 == null || getClass() != o2.getClass()) {
            return false;
        }
        MotionPhotoInfo that = (MotionPhotoInfo) o2;
        return photoStartPosition == that.photoStartPosition
                && photoSize == that.photoSize
                && photoPresentationTimestampUs == that.photoPresentationTimestampUs
                && videoStartPosition == that.videoStartPosition
                && videoSize == that.videoSize;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, then mixed with
        // multiplier 31. Values that are equal under equals therefore hash the same.
        int result = 17;
        result = 31 * result + (int) (photoStartPosition ^ (photoStartPosition >>> 32));
        result = 31 * result + (int) (photoSize ^ (photoSize >>> 32));
        result = 31 * result + (int) (photoPresentationTimestampUs ^ (photoPresentationTimestampUs >>> 32));
        result = 31 * result + (int) (videoStartPosition ^ (videoStartPosition >>> 32));
        result = 31 * result + (int) (videoSize ^ (videoSize >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
