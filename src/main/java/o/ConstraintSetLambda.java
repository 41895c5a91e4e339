/*
 * One-argument function kept as a single shared instance; it ignores its argument and returns the
 * reader theme colors instance.
 */
package o;

final class ConstraintSetLambda extends FunctionBase implements UnaryFunction {
    public static final ConstraintSetLambda INSTANCE;

    static {
        ConstraintSetLambda instance = new ConstraintSetLambda();
        INSTANCE = instance;
    }

    ConstraintSetLambda() {
        // The arity of one matches the single argument invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object context) {
        return ReaderThemeColors.instance();
    }
}
