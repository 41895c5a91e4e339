/*
 * Holds one block function and hands it to BlockRecord objects: newRecord builds a record carrying
 * the block, and assign overwrites a given record's block with this one.
 */
package app;

import kotlin.Unit;

final class BlockStateRecord extends ElementBase {
    private final SingleArgFunction<BlockScope, Unit> block;

    public BlockStateRecord(SingleArgFunction<? super BlockScope, Unit> block) {
        this.block = (SingleArgFunction<BlockScope, Unit>) block;
    }

    @Override // app.StateElement
    public final StateElement.ActionState newRecord() {
        return createRecord();
    }

    @Override // app.StateElement
    public final void assign(StateElement.ActionState actionState) {
        // The argument must be a BlockRecord, otherwise the cast throws ClassCastException.
        assignBlock((BlockRecord) actionState);
    }

    private BlockRecord createRecord() {
        return new BlockRecord(this.block);
    }

    private void assignBlock(BlockRecord record) {
        record.setBlock(this.block);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockStateRecord)) {
            return false;
        }
        // Compares the stored functions by identity; hashCode stays consistent because one object
        // always has one hash.
        return this.block == ((BlockStateRecord) obj).block;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.block.hashCode();
    }
}
