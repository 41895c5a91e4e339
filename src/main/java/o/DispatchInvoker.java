/*
 * Binds a dispatcher, count and target so DispatchSupport.dispatch can be called as a two-argument
 * function with a context and an index.
 */
package o;

public final class DispatchInvoker implements TwoArgFunction {

    public final Dispatcher dispatcher;
    public final Object target;
    public final int count;

    public DispatchInvoker(Dispatcher dispatcher, int count, Object target) {
        this.dispatcher = dispatcher;
        this.count = count;
        this.target = target;
    }

    @Override
    public final Object invoke(Object context, Object index) {
        // The first argument must be a DispatchContext and the second an Integer, or the casts
        // throw; a null index fails on unboxing.
        return DispatchSupport.dispatch(this.dispatcher, this.count, this.target, (DispatchContext) context, ((Integer) index).intValue());
    }
}
