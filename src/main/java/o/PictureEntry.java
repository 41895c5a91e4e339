/*
 * Holds one embedded picture read from metadata: its type, MIME type, description, width, height,
 * depth, colour count and raw image bytes. fromBuffer reads these fields in a fixed order from a
 * ParsableBytes and advances its position past them. populate passes the bytes and picture type to
 * the builder's setArtworkIfAbsent. equals and hashCode cover every field and compare the byte
 * array by content.
 */
package o;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureEntry implements MetadataContainer.Entry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    private PictureEntry(int i, String str, String str2, int i2, int i3, int i4, int i5, byte[] bArr) {
        this.pictureType = i;
        this.mimeType = str;
        this.description = str2;
        this.width = i2;
        this.height = i3;
        this.depth = i4;
        this.colors = i5;
        this.pictureData = bArr;
    }

    public static PictureEntry fromBuffer(ParsableBytes buffer) {
        int pictureType = buffer.readInt();
        // Each string is length-prefixed by an int byte count. The MIME type is decoded as
        // US-ASCII and then normalized, and the description is decoded as UTF-8.
        String mimeType = MimeTypeUtil.normalize(buffer.readString(buffer.readInt(), StandardCharsets.US_ASCII));
        String description = buffer.readString(buffer.readInt(), StandardCharsets.UTF_8);
        int width = buffer.readInt();
        int height = buffer.readInt();
        int depth = buffer.readInt();
        int colors = buffer.readInt();
        int length = buffer.readInt();
        // A negative length makes this allocation throw before any picture bytes are read.
        byte[] bArr = new byte[length];
        // requireBytes runs before the bytes are copied straight from the backing array. The
        // position is then moved forward by the length, so the next read starts just after the
        // picture.
        buffer.requireBytes(length);
        System.arraycopy(buffer.data, buffer.position, bArr, 0, length);
        buffer.position += length;
        return new PictureEntry(pictureType, mimeType, description, width, height, depth, colors, bArr);
    }

    @Override
    public final void populate(MediaInfo.Builder builder) {
        builder.setArtworkIfAbsent(this.pictureData, this.pictureType);
    }

    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureEntry other = (PictureEntry) obj;
        if (this.pictureType != other.pictureType || !this.mimeType.equals(other.mimeType) || !this.description.equals(other.description) || this.width != other.width || this.height != other.height || this.depth != other.depth || this.colors != other.colors || !Arrays.equals(this.pictureData, other.pictureData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain seeded with 527 (17*31), so entries with equal fields
        // and equal byte contents hash alike.
        return ((((((((((((((this.pictureType + 527) * 31) + this.mimeType.hashCode()) * 31) + this.description.hashCode()) * 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.colors) * 31) + Arrays.hashCode(this.pictureData);
    }
}
