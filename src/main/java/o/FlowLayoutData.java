/*
 * Wraps one float, fillCrossAxisFraction, with value semantics. Two instances holding the same
 * float are equal and share a hash code.
 */
package o;

public final class FlowLayoutData {
    private float fillCrossAxisFraction;

    public final float getFillCrossAxisFraction() {
        return this.fillCrossAxisFraction;
    }

    @Override
    public final String toString() {
        // For a fraction of 0.5f, the text is FlowLayoutData(fillCrossAxisFraction=0.5).
        StringBuilder sb = new StringBuilder("FlowLayoutData(fillCrossAxisFraction=");
        sb.append(this.fillCrossAxisFraction);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fillCrossAxisFraction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowLayoutData)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.fillCrossAxisFraction, ((FlowLayoutData) obj).fillCrossAxisFraction) == 0;
    }
}
