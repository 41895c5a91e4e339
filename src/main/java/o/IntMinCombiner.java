/*
 * Shared function object returning the smaller of two Number arguments as an int, after narrowing
 * both with intValue.
 */
package o;

final class IntMinCombiner extends FunctionReferenceBase implements BinaryFunction {

    public static final IntMinCombiner INSTANCE = new IntMinCombiner();

    IntMinCombiner() {
        super(2, MathFunctions.class,
                "min", "min(II)I", 1);
    }

    @Override
    public final Object invoke(Object p, Object c) {
        return Math.min(((Number)p).intValue(), ((Number)c).intValue());
    }

}
