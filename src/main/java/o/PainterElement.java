/*
 * Modifier element holding painter, sizing, alignment, scale, alpha and color filter settings.
 * create builds a PainterNode from them. update copies them onto an existing node and invalidates
 * its drawing. Measurement is invalidated only when intrinsic sizing may have changed. equals and
 * hashCode compare all six fields.
 */
package o;

final class PainterElement extends ModifierNodeElement {
    private final Painter painter;
    private final boolean sizeToIntrinsics;
    private final Alignment alignment;
    private final ContentScale contentScale;
    private final float alpha;
    private final ColorFilter colorFilter;

    public PainterElement(Painter painter, boolean sizeToIntrinsics, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        super();
        this.painter = painter;
        this.sizeToIntrinsics = sizeToIntrinsics;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    private PainterNode createPainterNode() {
        return new PainterNode(this.painter, this.sizeToIntrinsics, this.alignment, this.contentScale, this.alpha, this.colorFilter);
    }

    private void updateNode(PainterNode node) {
        // Re-measure only when intrinsic sizing is toggled or the painter's intrinsic size changed.
        boolean shouldInvalidate = (node.getSizeToIntrinsics() != this.sizeToIntrinsics) || (this.sizeToIntrinsics && !SizeUtils.sizeEquals(node.getPainter().getIntrinsicSize(), this.painter.getIntrinsicSize()));

        // The check above must read the node's old painter and flag before these setters overwrite
        // them.
        node.setPainter(painter);
        node.setSizeToIntrinsics(sizeToIntrinsics);
        node.setAlignment(alignment);
        node.setContentScale(contentScale);
        node.setAlpha(alpha);
        node.setColorFilter(colorFilter);

        // Example: with sizeToIntrinsics true on both sides, a painter going from 24x24 to 48x48
        // intrinsic size re-measures; with it false on both, the same painter change only redraws.
        if (shouldInvalidate) {
            MeasuredNodes.invalidateMeasurement((MeasuredNode) node);
        }
        // Drawing is invalidated on every update, even when no field changed.
        DrawnNodes.invalidateDraw((DrawnNode) node);
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    @Override
    public final int hashCode() {
        // painter, alignment and contentScale must be non-null here, since their hashCode is
        // called directly; only colorFilter may be null and hashes to 0.
        int result = (painter.hashCode() * 31) + (java.lang.Boolean.hashCode(sizeToIntrinsics));
        result = (result * 31) + (alignment.hashCode());
        result = (result * 31) + (contentScale.hashCode());
        result = (result * 31) + (java.lang.Float.hashCode(alpha));
        result = (result * 31) + (colorFilter == null ? 0 : colorFilter.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;

        PainterElement element = (PainterElement) other;

        if (!Equality.areEqual(painter, element.painter)) return false;
        if (sizeToIntrinsics != element.sizeToIntrinsics) return false;
        if (!Equality.areEqual(alignment, element.alignment)) return false;
        if (!Equality.areEqual(contentScale, element.contentScale)) return false;
        // Float.compare matches Float.hashCode above: NaN equals NaN, while 0.0 and -0.0 differ.
        if (java.lang.Float.compare(alpha, element.alpha) != 0) return false;
        if (!Equality.areEqual(colorFilter, element.colorFilter)) return false;
        return true;
    }

    @Override
    public final Modifier.ActionState create() {
        return (Modifier.ActionState) createPainterNode();
    }

    @Override
    public final void update(Modifier.ActionState node) {
        updateNode((PainterNode) node);
    }
}
