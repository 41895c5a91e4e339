/*
 * Builds a stroke of the given weight filled with one solid color.
 */
package o;

public final class SelectionFactory {
    public static final StrokeSpec create(float weight, long fillColor) {
        return new StrokeSpec(weight, (FillBrush) new SolidFill(fillColor, (byte) 0), (byte) 0);
    }
}
