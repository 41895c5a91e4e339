/*
 * Adapts a two-argument call by passing the first argument as a CallTarget and the second as an
 * int index to the wrapped delegate.
 */
package o;

public final class DelegatingInvoker implements TwoArgFunction
{
    public final TwoArgFunction delegate;
    
    public DelegatingInvoker(final TwoArgFunction delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument must be a non-null Integer. A null fails on unboxing, and another
        // type fails on the cast.
        return Invocations.call(this.delegate, (CallTarget)o, ((Integer)o2).intValue());
    }
}
