/*
 * Value pair of a count and a scale; the only constructor sets both to zero. equals uses
 * Float.compare, which matches floatToIntBits in hashCode, so NaN equals NaN and 0.0f differs from
 * -0.0f. The default instance hashes to (0+527)*31+0 = 16337.
 */
package o;

public final class setContentText {
    public final int count;
    public final float scale;

    public setContentText() {
        this.count = 0;
        this.scale = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final setContentText other = (setContentText) obj;
        return this.count == other.count && Float.compare(other.scale, this.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return (this.count + 527) * 31 + Float.floatToIntBits(this.scale);
    }
}
