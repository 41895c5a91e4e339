/*
 * An adapter whose invoke takes two arguments but uses only the first, unboxed as a Float.
 */
package o;

public final class ValuePairInvoker implements TwoArgFunction {
    public final ViewSetup.Source source;
    public final AppCompatDelegateImplAppCompatWindowCallback callback;

    public ValuePairInvoker(final ViewSetup.Source source,
            final AppCompatDelegateImplAppCompatWindowCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object x, final Object y) {
        // The second argument y is ignored, and a non-Float x throws ClassCastException.
        return ValuePairHandler.handle(source, callback, ((Float) x).floatValue());
    }
}
