/*
 * Layout node that insets its child by four padding amounts, all of which can be changed later
 * through setters. measure converts each padding to pixels and shrinks the incoming constraints by
 * the horizontal and vertical totals. It then measures the child and sizes itself to the child
 * plus the padding, clamped to the original constraints. Placement moves the child by the left and
 * top padding, and the enabled flag chooses relative or absolute placement.
 */
package app;

import kotlin.Unit;

final class PaddingNode extends NodeModifier.Node implements MeasureNode {
    private float bottom;
    private boolean enabled;
    private float left;
    private float right;
    private float top;

    /**
     * Public constructor with a trailing byte that is ignored.
     */
    public PaddingNode(float f, float f2, float f3, float f4, boolean z, byte b) {
        this(f, f2, f3, f4, z);
    }

    private PaddingNode(float f, float f2, float f3, float f4, boolean z) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.enabled = z;
    }

    public final void setLeft(float f) {
        this.left = f;
    }

    public final void setTop(float f) {
        this.top = f;
    }

    public final void setRight(float f) {
        this.right = f;
    }

    public final void setBottom(float f) {
        this.bottom = f;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // app.MeasureNode
    public final LayoutResult measure(MeasureContext measureContext, MeasurableChild measurable, long j) {
        // For example, left and right padding that convert to 8 and 4 pixels give 12, so the child
        // is measured with constraints 12 pixels narrower.
        int horizontal = measureContext.toPx(this.left) + measureContext.toPx(this.right);
        int vertical = measureContext.toPx(this.top) + measureContext.toPx(this.bottom);
        MeasuredChild child = measurable.measure(ConstraintsUtil.offset(j, -horizontal, -vertical));
        PaddingNode node = this;
        // The placement lambda captures this node, so it reads the padding values current at
        // placement time, not those seen during measure.
        return MeasureContext.layout(measureContext, ConstraintsUtil.constrainWidth(j, child.getWidth() + horizontal), ConstraintsUtil.constrainHeight(j, child.getHeight() + vertical), (UnaryFunction<MeasuredChild.Placer, Unit>) placer -> animate(node, child, placer));
    }

    // Places the child shifted by the left and top padding, relative to layout direction when enabled.
    private static final Unit animate(PaddingNode node, MeasuredChild child, MeasuredChild.Placer placer) {
        if (node.enabled) {
            MeasuredChild.Placer.placeRelative(placer, child, placer.toPx(node.left), placer.toPx(node.top));
        } else {
            MeasuredChild.Placer.place(placer, child, placer.toPx(node.left), placer.toPx(node.top));
        }
        return Unit.INSTANCE;
    }
}
