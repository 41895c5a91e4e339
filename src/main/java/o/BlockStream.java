/*
 * A stream whose collection runs a stored block with the collector and suspension, so each collect
 * call runs the block again from the start.
 */
package o;

import kotlin.Unit;

final class BlockStream<T> extends AbstractStream<T> {
    private final BiTransformer<StreamCollector<? super T>, Suspension<? super Unit>, Object> block;

    public BlockStream(BiTransformer<? super StreamCollector<? super T>, ? super Suspension<? super Unit>, ? extends Object> block) {
        this.block = (BiTransformer<StreamCollector<? super T>, Suspension<? super Unit>, Object>) (BiTransformer) block;
    }

    @Override // o.AbstractStream
    public final Object collectSafely(StreamCollector<? super T> collector, Suspension<? super Unit> suspension) {
        Object invoke = this.block.invoke(collector, suspension);
        // If the block suspended, its marker is passed up so the caller suspends too; any other
        // result is replaced by Unit, so the block's own return value never reaches the caller.
        return invoke == SuspendState.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
