/*
 * Writes one value inside a begin–work–end sequence. A subclass supplies the per-value write, and
 * the base class supplies the object the work is done through.
 */
package o;

@BookPositionCreator
public abstract class calculateMaxIndex<T> extends GridLayoutAxis1 {
    public calculateMaxIndex(shareOutDelta shareoutdelta) {
        super(shareoutdelta);
        accessgetBookshelfViewModel.onTransact(shareoutdelta, "");
    }

    /**
     * The object comes from asBinder() and is written to, then onTransact() is called on it. The
     * finally block hands it back to asInterface(asBinder) even if the write throws, in which case
     * onTransact() is skipped.
     */
    public final void runInTransaction(T t) {
        FlowLiveDataConversionsasFlow12 asBinder = asBinder();
        try {
            asInterface(asBinder, t);
            asBinder.onTransact();
        } finally {
            asInterface(asBinder);
        }
    }

    protected abstract void asInterface(FlowLiveDataConversionsasFlow12 flowLiveDataConversionsasFlow12, T t);
}
