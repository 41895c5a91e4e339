/*
 * Immutable value of three floats, left, width and contentWidth, with equality, hashing and a
 * readable form built on access1400 helpers. The right edge is not stored; toString derives it as
 * left + width.
 */
package o;

public final class createPopup {
    final float left;
    final float width;
    private final float contentWidth;

    /**
     * Delegates to the private constructor; the byte argument is not stored.
     */
    public createPopup(float left, float width, float contentWidth, byte unused) {
        this(left, width, contentWidth);
    }

    private createPopup(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof createPopup)) {
            return false;
        }
        float left = this.left;
        createPopup other = (createPopup) obj;
        // All three fields take part in equals, the same fields that are hashed below, so equal
        // instances hash alike.
        if (!access1400.e1(left, other.left)) {
            return false;
        }
        if (!access1400.e1(this.width, other.width)) {
            return false;
        }
        return access1400.e1(this.contentWidth, other.contentWidth);
    }

    @Override
    public final int hashCode() {
        // Folds the three float hashes with factor 31 in field order: (h(left) * 31 + h(width)) *
        // 31 + h(contentWidth).
        return (((access1400.asInterface(this.left) * 31) + access1400.asInterface(this.width)) * 31) + access1400.asInterface(this.contentWidth);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TabPosition(left=");
        builder.append((Object) access1400.getDefaultImpl(this.left));
        builder.append(", right=");
        // For left 10 and width 30, the printed right value is derived from 40.
        builder.append((Object) access1400.getDefaultImpl(access1400.e1(this.left + this.width)));
        builder.append(", width=");
        builder.append((Object) access1400.getDefaultImpl(this.width));
        builder.append(", contentWidth=");
        builder.append((Object) access1400.getDefaultImpl(this.contentWidth));
        builder.append(')');
        return builder.toString();
    }
}
