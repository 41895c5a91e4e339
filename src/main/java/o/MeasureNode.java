/*
 * Acts as the innermost layout coordinator of a tree node: it measures by running the node's
 * measure policy over its children, then places them, draws them in draw order and routes hit
 * tests to them. A lookahead delegate handles the lookahead pass using lookahead child measurables
 * and lookahead intrinsics. That delegate is created at construction when the tree node has a
 * lookahead root, or later by ensureMeasureDelegate. Both measure paths reset each child's usage
 * to NotUsed before the policy runs. Placement notifies the node's measure pass unless the
 * placement is shallow.
 */
package o;

import kotlin.Unit;

public final class MeasureNode extends LayoutCoordinator {
    /**
     * Shared debug-bounds paint, built once in the static initializer as an accent-coloured stroke
     * of width 1; draw uses it only when the owner enables debug bounds.
     */
    private static final DrawPaint DEFAULT_PAINT;
    /**
     * Tail of the modifier chain; getTailNode returns it, and the constructor binds it back to
     * this coordinator.
     */
    private final TailNode children = new TailNode();
    /**
     * Lookahead measure delegate; it stays null until ensureMeasureDelegate runs if no lookahead
     * root existed at construction.
     */
    private MeasureDelegate rootNode;

    public MeasureNode(LayoutTreeNode layoutNode) {
        super(layoutNode);
        // Field initializers run after super returns, so children is already non-null when it is
        // linked to this coordinator here.
        getChildren().setCoordinator(this);
        this.rootNode = layoutNode.lookaheadRoot() != null ? new RootMeasureNode() : null;
    }

    @Override
    public final NodeModifier.ActionState getTailNode() {
        return getChildren();
    }

    public final TailNode getChildren() {
        return this.children;
    }

    @Override
    public final MeasureDelegate getMeasureDelegate() {
        return this.rootNode;
    }

    @Override
    protected final void setMeasureDelegate(MeasureDelegate delegate) {
        this.rootNode = delegate;
    }

    @Override
    public final void ensureMeasureDelegate() {
        // The delegate is created at most once; later calls keep the existing instance.
        if (getMeasureDelegate() == null) {
            setMeasureDelegate(new RootMeasureNode());
        }
    }

    @Override
    public final MeasuredElement measure(long constraints) {
        // In a lookahead pass the delegate's stored constraints replace the argument, so the
        // delegate must already exist or checkNotNull fails.
        if (isLookaheadPass()) {
            MeasureDelegate delegate = getMeasureDelegate();
            RuntimeChecks.checkNotNull(delegate);
            constraints = delegate.getConstraints();
        }
        LayoutCoordinator.setMeasurementConstraints(this, constraints);
        NodeVector childNodes = getTreeNode().childNodes();
        Object[] items = childNodes.items;
        int size = childNodes.size();
        // Every child is marked NotUsed before the policy measures, so usage flags reflect only
        // this measure call.
        for (int i = 0; i < size; i++) {
            ((LayoutTreeNode) items[i]).measurePass().setMeasuredBy(LayoutTreeNode.Usage.NotUsed);
        }
        // The measure policy receives this coordinator, the child measurables and the effective
        // constraints; its result is stored, onMeasured runs, and this coordinator is returned as
        // the measured element.
        setMeasureResult(getTreeNode().measurePolicy().measure(this, getTreeNode().childMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final int minWidthFor(int i) {
        // All four intrinsic queries are answered by the tree node, not by the measured result.
        return getTreeNode().minWidthFor(i);
    }

    @Override
    public final int minHeightFor(int i) {
        return getTreeNode().minHeightFor(i);
    }

    @Override
    public final int maxWidthFor(int i) {
        return getTreeNode().maxWidthFor(i);
    }

    @Override
    public final int maxHeightFor(int i) {
        return getTreeNode().maxHeightFor(i);
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerHandle layer) {
        super.placeAt(position, zIndex, layer);
        // Both placeAt overloads run this same follow-up after the base placement.
        updateOwnerState();
    }

    @Override
    public final void placeAt(long position, float zIndex, UnaryFunction<? super LayerProperties, Unit> layerBlock) {
        super.placeAt(position, zIndex, layerBlock);
        updateOwnerState();
    }

    private final void updateOwnerState() {
        // A shallow placement returns early without notifying the node's measure pass.
        if (isShallowPlacement()) {
            return;
        }
        getTreeNode().measurePass().onPlaced();
    }

    @Override
    public final int alignmentPosition(AlignmentKey aliasLine) {
        // If a lookahead delegate exists it answers; otherwise the last recorded position is used,
        // or Integer.MIN_VALUE when that line has none.
        AlignedMeasurable delegate = getMeasureDelegate();
        if (delegate != null) {
            return delegate.alignmentPosition(aliasLine);
        }
        Integer num = (Integer) alignmentOwner().lastPositions().get(aliasLine);
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final void draw(DrawCanvas canvas, LayerHandle layer) {
        // The owner is required up front; its debug-bounds flag decides whether this node's bounds
        // are stroked after all children are drawn.
        NodeOwner requireOwner = TreeNodes.requireOwner(getTreeNode());
        NodeVector sortedChildren = getTreeNode().drawOrderChildNodes();
        Object[] items = sortedChildren.items;
        int size = sortedChildren.size();
        // Children are drawn in ascending draw order, and unplaced children are skipped.
        for (int i = 0; i < size; i++) {
            LayoutTreeNode child = (LayoutTreeNode) items[i];
            if (child.isPlaced()) {
                child.draw(canvas, layer);
            }
        }
        if (requireOwner.isDebugBoundsEnabled()) {
            drawBounds(canvas, DEFAULT_PAINT);
        }
    }

    @Override
    public final void hitTestChildren(LayoutCoordinator.HitTestSource hitTestSource, long pointerPosition, HitTestResult hitTestResult, int pointerType, boolean isInLayer) {
        boolean hitChildren = false;
        if (hitTestSource.shouldHitTestChildren(getTreeNode())) {
            if (isWithinBounds(pointerPosition)) {
                hitChildren = true;
            } else {
                PointerKind.Kinds kinds = PointerKind.KINDS;
                // touch pointers also hit when the touch-target distance is finite
                if (PointerKind.same(pointerType, PointerKind.touch()) && (Float.floatToRawIntBits(touchTargetDistance(pointerPosition, minimumTouchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
                    // A touch that reaches children only through the extended touch target is
                    // passed on with isInLayer cleared.
                    isInLayer = false;
                    hitChildren = true;
                }
            }
        }
        if (hitChildren) {
            // The result's depth is saved before the child tests and restored after the loop, so
            // child hits do not change the caller's nesting level.
            int savedDepth = HitTestResult.saveDepth(hitTestResult);
            NodeVector sortedChildren = getTreeNode().drawOrderChildNodes();
            Object[] items = sortedChildren.items;
            // Children are tested in reverse draw order, so the last-drawn child is tested first;
            // for example, three children are visited at indices 2, 1, 0.
            for (int index = sortedChildren.size() - 1; -1 < index; index--) {
                LayoutTreeNode child = (LayoutTreeNode) items[index];
                if (child.isPlaced()) {
                    hitTestSource.hitTestChild(child, pointerPosition, hitTestResult, pointerType, isInLayer);
                    if (hitTestResult.hasHit()) {
                        // A hit stops the search unless the child's outer layer passes hits to
                        // siblings; in that case the hit is accepted and lower children are still
                        // tested.
                        if (!child.outerLayer().passesHitsToSiblings()) {
                            break;
                        } else {
                            hitTestResult.acceptHits();
                        }
                    }
                }
            }
            HitTestResult.restoreDepth(hitTestResult, savedDepth);
        }
    }

    /**
     * Marker type with a private no-argument constructor and a public byte constructor that
     * delegates to it; the static initializer creates one instance and discards it.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    /**
     * Lookahead-pass delegate bound to the enclosing coordinator. It measures with lookahead child
     * measurables, caches alignment positions, hands placement to the node's lookahead pass and
     * answers intrinsics with lookahead values.
     */
    final class RootMeasureNode extends MeasureDelegate {
        public RootMeasureNode() {
            super(MeasureNode.this);
        }

        @Override
        public final MeasuredElement measure(long constraints) {
            LookaheadPass lookaheadPass;
            MeasureDelegate.setMeasurementConstraints(this, constraints);
            NodeVector childNodes = getTreeNode().childNodes();
            Object[] items = childNodes.items;
            int size = childNodes.size();
            // Every child must have a lookahead pass, or checkNotNull fails; each pass is reset to
            // NotUsed before the policy runs.
            for (int i = 0; i < size; i++) {
                lookaheadPass = ((LayoutTreeNode) items[i]).lookaheadPass();
                RuntimeChecks.checkNotNull(lookaheadPass);
                lookaheadPass.setUsage(LayoutTreeNode.Usage.NotUsed);
            }
            MeasureDelegate.setMeasureResult(this, getTreeNode().measurePolicy().measure(this, getTreeNode().lookaheadChildMeasurables(), constraints));
            return this;
        }

        @Override
        public final int alignmentPosition(AlignmentKey aliasLine) {
            // A line with no recorded position is cached as Integer.MIN_VALUE, so the cache gains
            // an entry for every line that is queried.
            Integer num = (Integer) lineOwner().lastPositions().get(aliasLine);
            int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
            alignmentCache().put(aliasLine, intValue);
            return intValue;
        }

        @Override
        protected final void placeChildren() {
            LookaheadPass lookaheadPass = getTreeNode().lookaheadPass();
            RuntimeChecks.checkNotNull(lookaheadPass);
            // Placing children is delegated to the node's lookahead pass, which must exist.
            lookaheadPass.onNodePlaced();
        }

        @Override
        public final int minWidthFor(int i) {
            return getTreeNode().lookaheadMinWidthFor(i);
        }

        @Override
        public final int minHeightFor(int i) {
            return getTreeNode().lookaheadMinHeightFor(i);
        }

        @Override
        public final int maxWidthFor(int i) {
            return getTreeNode().lookaheadMaxWidthFor(i);
        }

        @Override
        public final int maxHeightFor(int i) {
            return getTreeNode().lookaheadMaxHeightFor(i);
        }
    }

    static {
        // Runs once per class load, building the debug-bounds paint with accent colour, stroke
        // width 1 and stroke style.
        DrawPaint paint = PaintFactory.create();
        ColorValue.Palette palette = ColorValue.PALETTE;
        paint.setColor(ColorValue.Palette.accent());
        paint.setStrokeWidth(1.0f);
        PaintStyle.Styles styles = PaintStyle.STYLES;
        paint.setStyle(((PaintStyle.Styles) null).stroke());
        DEFAULT_PAINT = paint;
    }

    static {
        new ConstructorMarker((byte) 0);
    }
}
