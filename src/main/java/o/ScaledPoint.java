/*
 * Mutable x/y float pair with value equality, a copy helper and division into a new FloatPoint.
 */
package o;

public final class ScaledPoint {
    public float x;
    public float y;

    /**
     * The byte argument is ignored, and the point always starts at the origin.
     */
    public ScaledPoint(byte b) {
        this(0.0f, 0.0f);
    }

    public ScaledPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Divides each coordinate by f. For example, (4, 6) divided by 2 gives (2, 3), and f=0 follows
     * float rules, giving infinities or NaN.
     */
    public static FloatPoint divide(ScaledPoint point, float f) {
        FloatPoint result = new FloatPoint((byte) 0);
        CheckUtils.checkNotNull(result, "");
        Number number = (Number) Float.valueOf(point.x / f);
        Number number2 = (Number) Float.valueOf(point.y / f);
        CheckUtils.checkNotNull(number, "");
        CheckUtils.checkNotNull(number2, "");
        result.x = number.floatValue();
        result.y = number2.floatValue();
        return result;
    }

    /**
     * Returns a new, independent instance, so later edits to either point do not affect the other.
     */
    public static ScaledPoint copy(ScaledPoint point) {
        float x = point.x;
        float y = point.y;
        return new ScaledPoint(x, y);
    }

    @Override
    public final String toString() {
        return "ScaledPoint(x=" + this.x + ", y=" + this.y + ')';
    }

    @Override
    public final int hashCode() {
        // Combines both coordinate hashes so that (1,2) and (2,1) usually hash differently,
        // consistent with equals comparing x and y separately.
        return (Float.hashCode(this.x) * 31) + Float.hashCode(this.y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledPoint)) {
            return false;
        }
        ScaledPoint other = (ScaledPoint) obj;
        // Each coordinate is compared as a boxed Float instead of with ==.
        return CheckUtils.areEqual(Float.valueOf(this.x), Float.valueOf(other.x)) && CheckUtils.areEqual(Float.valueOf(this.y), Float.valueOf(other.y));
    }

    public ScaledPoint() {
        this((byte) 0);
    }
}
