/*
 * Suspend lambda that hands its continuation to SuspendLambda and keeps a block function taking
 * SuspendBlocks, Receiver and Integer, returned by getBlock.
 */
package o;

import kotlin.Unit;

final class BlockLambda extends SuspendLambda implements SuspendBlocks.Marker {

    private final BlockFunction<SuspendBlocks, Receiver, Integer, SuspendBlocks> block;

    public BlockLambda(Continuation<? super Scope, Unit> continuation, BlockFunction<? super SuspendBlocks, ? super Receiver, ? super Integer, ? extends SuspendBlocks> block) {
        super(continuation);
        // Unchecked cast; generic types are not checked at runtime.
        this.block = (BlockFunction<SuspendBlocks, Receiver, Integer, SuspendBlocks>) block;
    }

    public final BlockFunction<SuspendBlocks, Receiver, Integer, SuspendBlocks> getBlock() {
        return this.block;
    }
}
