/*
 * Converts the second argument, which must be an InputValue, with ValueConverter.convert; the
 * first must be a ScopeReceiver or the cast throws.
 */
package app;

public final class ConvertFunction implements BinaryFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver receiver = (ScopeReceiver) obj;
        return ValueConverter.convert((InputValue) obj2);
    }
}
