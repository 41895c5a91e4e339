/*
 * Tracks alignment lines for lookahead layout by answering each of the tracker's three queries
 * from the coordinator's lookahead state rather than from its regular measurement. Every method
 * requires that state to be present and checks it through NullChecks before use.
 */
package app;

import java.util.Map;

public final class LookaheadAlignmentLineTracker extends AlignmentLineTracker {
    public LookaheadAlignmentLineTracker(AlignmentLinesOwner owner) {
        super(owner, (byte) 0);
    }

    @Override
    protected final Map<AlignmentLine, Integer> calculateAlignmentLines(LayoutCoordinator coordinator) {
        LookaheadState lookaheadState = coordinator.getLookaheadState();
        NullChecks.checkNotNull(lookaheadState);
        return lookaheadState.getMeasureResult().getAlignmentLines();
    }

    @Override
    protected final int getAlignmentLinePosition(LayoutCoordinator coordinator, AlignmentLine alignmentLine) {
        LookaheadState lookaheadState = coordinator.getLookaheadState();
        NullChecks.checkNotNull(lookaheadState);
        return lookaheadState.positionOf(alignmentLine);
    }

    @Override
    protected final long calculatePositionInParent(LayoutCoordinator coordinator, long j) {
        LookaheadState lookaheadState = coordinator.getLookaheadState();
        NullChecks.checkNotNull(lookaheadState);
        // The lookahead position is unpacked and packed again into an offset, which is then
        // combined with j through OffsetMath.plus.
        long position = lookaheadState.getPosition();
        float x = PackedOffsets.getX(position);
        float y = PackedOffsets.getY(position);
        // x is packed into the high 32 bits, y into the low 32 bits.
        return OffsetMath.plus(OffsetMath.offsetOf(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL)), j);
    }
}
