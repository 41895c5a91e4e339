/*
 * Immutable brush-style value pairing a setPromptPosition with an alpha and exposing both through
 * isWidthMeasuredTooSmall. Its color is always the companion's default color, so only value and
 * alpha take part in equality, hashing and toString.
 */
package o;

final class directMeasureSetup implements isWidthMeasuredTooSmall {
    final setPromptPosition value;
    final float alpha;

    public directMeasureSetup(setPromptPosition setpromptposition, float f) {
        this.value = setpromptposition;
        this.alpha = f;
    }

    @Override
    public final  float getAlpha() {
        return this.alpha;
    }

    @Override
    public final  long getColor() {
        measureHorizontal.Companion holder = measureHorizontal.Companion;
        return measureHorizontal.Companion.getDefaultColor();
    }

    @Override
    public final  getVirtualChildCount getDelegate() {
        // Requires the stored value to also be a getVirtualChildCount; any other value throws
        // ClassCastException here.
        return (getVirtualChildCount) this.value;
    }

    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }

    public final int hashCode() {
        return (this.value.hashCode() * 31) + Float.hashCode(this.alpha);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof directMeasureSetup)) {
            return false;
        }
        directMeasureSetup setup = (directMeasureSetup) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode above.
        return accessgetBookshelfViewModel.areEqual(this.value, setup.value) && Float.compare(this.alpha, setup.alpha) == 0;
    }

}
