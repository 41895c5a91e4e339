/*
 * A node in the modifier chain that hands measurement to a replaceable block. The measure method
 * passes the context and child straight through, wrapping the packed long constraints before
 * calling the block.
 */
package o;

public final class MeasureModifierNode extends NodeChain.ActionState implements Toolbar {
    private TriFunction<? super MeasureContext, ? super LayoutChild, ? super LayoutConstraints, ? extends LayoutResult> measureBlock;

    public MeasureModifierNode(TriFunction<? super MeasureContext, ? super LayoutChild, ? super LayoutConstraints, ? extends LayoutResult> measureBlock) {
        this.measureBlock = measureBlock;
    }

    /**
     * Swapping the block lets an existing node be reused when its wrapper is updated, and later
     * measure calls use the new block.
     */
    public final void setMeasureBlock(TriFunction<? super MeasureContext, ? super LayoutChild, ? super LayoutConstraints, ? extends LayoutResult> measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override
    public final LayoutResult measure(MeasureContext gson, LayoutChild child, long constraints) {
        // The constraints arrive packed into a long and are wrapped before the block is invoked.
        return this.measureBlock.invoke(gson, child, LayoutConstraints.of(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
