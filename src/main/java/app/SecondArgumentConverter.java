/*
 * A two-argument function that casts its first argument to a scope but does not use it, and passes
 * the second argument to Debug.of.
 */
package app;

public final class SecondArgumentConverter implements BinaryFunction {

    @Override // app.BinaryFunction
    public final Object invoke(final Object scope, final Object input) {
        final ConversionScope conversionScope = (ConversionScope) scope;
        return Debug.of((ConversionInput) input);
    }
}
