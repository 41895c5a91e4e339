/*
 * Holds four fixed alpha levels for the dragged, focused, hovered and pressed states. The
 * constructor sets all of them, the getters only read them, and equals, hashCode and toString work
 * from the four values.
 */
package o;

public final class RippleAlpha {
    private final float draggedAlpha;
    private final float focusedAlpha;
    private final float hoveredAlpha;
    private final float pressedAlpha;

    /**
     * Every instance gets the same four values, so any two instances are equal and share one hash
     * code: dragged 0.16, focused and pressed 0.1, hovered 0.08.
     */
    public RippleAlpha() {
        this.draggedAlpha = 0.16f;
        this.focusedAlpha = 0.1f;
        this.hoveredAlpha = 0.08f;
        this.pressedAlpha = 0.1f;
    }

    public final float getDraggedAlpha() {
        return this.draggedAlpha;
    }

    public final float getFocusedAlpha() {
        return this.focusedAlpha;
    }

    public final float getHoveredAlpha() {
        return this.hoveredAlpha;
    }

    public final float getPressedAlpha() {
        return this.pressedAlpha;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha other = (RippleAlpha) obj;
        // Uses float == on each field in turn and stops at the first mismatch.
        return this.draggedAlpha == other.draggedAlpha && this.focusedAlpha == other.focusedAlpha && this.hoveredAlpha == other.hoveredAlpha && this.pressedAlpha == other.pressedAlpha;
    }

    public int hashCode() {
        // Folds the four Float.hashCode values in field order, multiplying the running total by 31
        // before each addition.
        return (((((Float.hashCode(this.draggedAlpha) * 31) + Float.hashCode(this.focusedAlpha)) * 31) + Float.hashCode(this.hoveredAlpha)) * 31) + Float.hashCode(this.pressedAlpha);
    }

    public String toString() {
        return "RippleAlpha(draggedAlpha=" + this.draggedAlpha + ", focusedAlpha=" + this.focusedAlpha + ", hoveredAlpha=" + this.hoveredAlpha + ", pressedAlpha=" + this.pressedAlpha + ')';
    }
}
