package o;

import kotlin.Unit;

final class PackedKey extends LayoutItem {
    // Nothing to place.
    @Override
    protected final void placeAt(long position, float zIndex, Callback<? super LayerScope, Unit> layerBlock) {
    }

    @Override
    public final int getAlignmentPosition(AlignmentKey line) {
        // Integer.MIN_VALUE is returned for every line, whatever key is passed.
        return Integer.MIN_VALUE;
    }

    /**
     * Masking keeps a negative lower from sign-extending over upper: (1, -1) packs to
     * 0x1_FFFFFFFF.
     */
    public PackedKey(int upper, int lower) {
        // upper goes into the high 32 bits, lower into the low 32 bits
        setMeasuredSize(FlowWidgetsList.sizeOf(lower & 0xffffffffL | (long) upper << 32));
    }
}
