/*
 * Flow subtype that exposes a current value and applies a float to a range.
 */
package o;

public interface OffsetCallback extends Flow {
    getSearchViewTextMinWidthDp currentValue();

    void apply(getThumbScrollRange range, float value);
}
