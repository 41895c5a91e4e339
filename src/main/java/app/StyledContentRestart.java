/*
 * Restart callback that calls StyledContent.render again with the seven arguments captured at
 * construction. The runtime invokes it with the composer as the first argument; the second
 * argument is not used. The stored flags get bit 0 set to force the run, then each slot's change
 * bits are normalised before the call.
 */
package app;

import kotlin.Unit;

public final class StyledContentRestart implements BinaryFunction {
    public final BookListUiConfig config;
    public final ColorSpec colors;
    public final BinaryFunction content;
    public final boolean enabled;
    /**
     * These are the original change flags from the call that created this callback.
     */
    public final int flags;
    public final LayoutSpec first;
    public final ShapeSpec shape;
    public final FontSpec typography;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = this.flags | 1;
        // Spreads the per-parameter change bits before re-running the composable.
        int lowBits = 0x12492492 & changed;
        int highBits = 0x24924924 & changed;
        // Tracing one slot: 4 becomes 2, 2 stays 2, and 6 stays 6, while bit 0 and the bits kept
        // by 0xc9249249 pass through unchanged.
        StyledContent.render(this.first, this.config, this.enabled, this.shape, this.colors, this.typography, this.content, composer, changed & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }

    public StyledContentRestart(LayoutSpec layoutSpec, BookListUiConfig ui, boolean z, ShapeSpec shapeSpec, ColorSpec colorSpec, FontSpec fontSpec, BinaryFunction binaryFunction, int i) {
        this.first = layoutSpec;
        this.config = ui;
        this.enabled = z;
        this.shape = shapeSpec;
        this.colors = colorSpec;
        this.typography = fontSpec;
        this.content = binaryFunction;
        this.flags = i;
    }
}
