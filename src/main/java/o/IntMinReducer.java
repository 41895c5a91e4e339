/*
 * Shared function object returning the minimum of both arguments' int values, for example 3 for
 * inputs 7 and 3.0.
 */
package o;

final class IntMinReducer extends FunctionReferenceBase implements BinaryFunction {

    public static final IntMinReducer INSTANCE = new IntMinReducer();

    IntMinReducer() {
        super(2, MathFunctions.class,
                "min", "min(II)I", 1);
    }

    @Override
    public final Object invoke(Object p, Object c) {
        return Math.min(((Number)p).intValue(), ((Number)c).intValue());
    }

}
