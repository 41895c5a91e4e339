/*
 * An abstract base that stores a two-argument conversion function, taking a
 * constrain.getDefaultImpl and a Float and returning a Float. Subclasses implement compute from a
 * value and two getSearchViewTextMinWidthDp bounds.
 */
package o;

public abstract class ScrollRange {
    private final getBook<constrain.getDefaultImpl, Float, Float> converter;

    public abstract float compute(float value, getSearchViewTextMinWidthDp first, getSearchViewTextMinWidthDp second);

    private ScrollRange(getBook<? super constrain.getDefaultImpl, ? super Float, Float> getbook) {
        // A function that accepts supertypes can also accept these exact types, so narrowing the
        // wildcard for storage keeps getConverter() callable with the concrete types.
        this.converter = (getBook<constrain.getDefaultImpl, Float, Float>) getbook;
    }

    public final getBook<constrain.getDefaultImpl, Float, Float> getConverter() {
        return converter;
    }

    /**
     * The byte argument is not read; this constructor only forwards the function.
     */
    public ScrollRange(getBook getbook, byte b) {
        this(getbook);
    }
}
