/*
 * Immutable pair of integer width and height with value equality: equals compares both fields,
 * hashCode combines them and toString prints both, so instances compare by content.
 */
package o;

public final class ItemSize {
    public final int width;
    public final int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String toString() {
        int width = this.width;
        int height = this.height;
        return "ItemSize(width=" + width + ", height=" + height + ")";
    }

    public int hashCode() {
        int widthHash = Integer.hashCode(this.width);
        // Integer.hashCode returns the int itself, so 3x4 hashes to 3*31+4 = 97.
        return (widthHash * 31) + Integer.hashCode(this.height);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSize)) {
            return false;
        }
        ItemSize itemSize = (ItemSize) obj;
        if (this.width != itemSize.width) {
            return false;
        }
        return this.height == itemSize.height;
    }
}
