/*
 * Builds two shared layout specs that let content overflow its slot by 10dp on each side, one
 * horizontally and one vertically. Each is wrapped with inspector info and then padded by the same
 * 10dp. Both are created once when the class loads and are returned by the getters.
 */
package o;

import kotlin.Unit;

public final class EdgeSpecs {

    private static final float startOffset = Dimension.dp(10.0f);
    private static final float endOffset = Dimension.dp(10.0f);
    // Measures the content larger by twice the offset on one axis and places it shifted back by the offset.
    private static final LayoutSpec startSpec = SpecPadding.padding(SpecTransforms.wrap(LayoutModifiers.layout((LayoutSpec) LayoutSpec.ROOT, (density, scope, state) -> {
        int offset = density.toPx(startOffset);
        MeasuredItem placeable = scope.measure(PackedConstraints.offset(state.getPacked(), offset << 1, 0));

        // Reporting the width minus twice the offset and placing the content at -offset centres
        // the wider content; for example, with offset 25px a measured width of 350 reports 300,
        // and the content spans -25 to 325.
        return LayoutResults.create(density, placeable.getWidth() - (offset << 1), placeable.getHeight(), builder -> {
            MeasuredItem.Placement.place(builder, placeable, -offset, 0);
            return Unit.INSTANCE;
        });
    }), true, new StartInspectorInfo()), startOffset, 0.0f, 2);
    /**
     * The same scheme on the vertical axis: the height grows by twice the offset and the content
     * is placed at -offset on y.
     */
    private static final LayoutSpec endSpec = SpecPadding.padding(SpecTransforms.wrap(LayoutModifiers.layout((LayoutSpec) LayoutSpec.ROOT, (density, scope, state) -> {
        int offset = density.toPx(endOffset);
        MeasuredItem placeable = scope.measure(PackedConstraints.offset(state.getPacked(), 0, offset << 1));

        return LayoutResults.create(density, placeable.getWidth(), placeable.getHeight() - (offset << 1), builder -> {
            MeasuredItem.Placement.place(builder, placeable, 0, -offset);
            return Unit.INSTANCE;
        });
    }), true, new EndInspectorInfo()), 0.0f, endOffset, 1);

    public static final LayoutSpec getStartSpec() {
        return startSpec;
    }

    public static final LayoutSpec getEndSpec() {
        return endSpec;
    }

    public static Unit startNoOp() {
        return Unit.INSTANCE;
    }

    public static Unit endNoOp() {
        return Unit.INSTANCE;
    }
}
