/*
 * Holds a measure block and produces or refreshes the chain node that runs it. The create method
 * builds a new MeasureModifierNode around the block. The update method hands the same block to an
 * existing node instead of rebuilding it. Two wrappers are equal only when they hold the very same
 * block instance.
 */
package o;

final class MeasureBlockWrapper extends NodeElement {
    private final TriFunction<MeasureContext, LayoutChild, LayoutConstraints, LayoutResult> measureBlock;

    public MeasureBlockWrapper(TriFunction<? super MeasureContext, ? super LayoutChild, ? super LayoutConstraints, ? extends LayoutResult> measureBlock) {
        this.measureBlock = (TriFunction<MeasureContext, LayoutChild, LayoutConstraints, LayoutResult>) measureBlock;
    }

    @Override
    public final NodeChain.ActionState create() {
        return (NodeChain.ActionState) createNode();
    }

    @Override
    public final void update(NodeChain.ActionState actionState) {
        updateNode((MeasureModifierNode) actionState);
    }

    private MeasureModifierNode createNode() {
        return new MeasureModifierNode(this.measureBlock);
    }

    private void updateNode(MeasureModifierNode measureModifierNode) {
        measureModifierNode.setMeasureBlock(this.measureBlock);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasureBlockWrapper)) {
            return false;
        }
        // Blocks are compared by reference, so two separate lambdas with identical code still
        // count as unequal.
        return this.measureBlock == ((MeasureBlockWrapper) obj).measureBlock;
    }

    @Override
    public final int hashCode() {
        return this.measureBlock.hashCode();
    }
}
