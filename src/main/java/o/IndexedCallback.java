/*
 * Two-argument function that binds an Invoker and a fixed index. It casts its arguments to
 * Receiver and Integer and passes all four values to Invoker.invoke.
 */
package o;

public final class IndexedCallback implements Function2 {
    public final Invoker invoker;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Invoker.invoke(this.invoker, this.index, (Receiver) obj, ((Integer) obj2).intValue());
    }

    public IndexedCallback(Invoker invoker, int i) {
        this.invoker = invoker;
        this.index = i;
    }
}
