/*
 * Channel-backed flow stage that runs a stored transform block against each collector scope. The
 * context, capacity and overflow setting go to the superclass. copy rebuilds the stage with the
 * same transform and new settings, and asBinder invokes the block, passing suspension through.
 */
package o;

import kotlin.Unit;

class notifyAboutBooksListChanging<T> extends setupViewModellambda003<T> {
    private final getBook<getReaderViewModel<? super T>, measuredSize<? super Unit>, Object> transform;

    @Override
    public setupViewModellambda003<T> copy(fixPrefixAlignment context, int capacity, r8lambday4u9ESzSykQ4Bl54NnElysYuU34 onBufferOverflow) {
        return new notifyAboutBooksListChanging<>(this.transform, context, capacity, onBufferOverflow);
    }

    public notifyAboutBooksListChanging(getBook<? super getReaderViewModel<? super T>, ? super measuredSize<? super Unit>, ? extends Object> transform, fixPrefixAlignment context, int capacity, r8lambday4u9ESzSykQ4Bl54NnElysYuU34 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The double cast drops the wildcards so the stored transform can be invoked with concrete
        // argument types.
        this.transform = (getBook<getReaderViewModel<? super T>, measuredSize<? super Unit>, Object>) (getBook) transform;
    }

    @Override
    public String toString() {
        return "block[" + this.transform + "] -> " + super.toString();
    }

    @Override
    public Object asBinder(getReaderViewModel<? super T> collectorScope, measuredSize<? super Unit> continuation) {
        Object result = this.transform.invoke(collectorScope, continuation);
        // The suspension marker is returned unchanged so the caller suspends too; any other result
        // is replaced by Unit, discarding the block's return value.
        return result == setupSquareView.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
