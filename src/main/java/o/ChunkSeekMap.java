/*
 * Maps between playback time and byte position using two parallel arrays, chunkOffsetsUs and
 * chunkOffsetsBytes. An entry at the same index in each array describes the same chunk start, and
 * both arrays must be ascending for the floor binary searches to work. A time lookup returns the
 * chunk start at or before the time, plus the next chunk start when the time falls strictly
 * between them. The remaining accessors return fixed values given at construction.
 */
package o;

final class ChunkSeekMap implements ViewConfigurationCompat {
    private final long[] chunkOffsetsUs;
    private final long[] chunkOffsetsBytes;
    private final long startOffsetBytes;
    private final long endOffsetBytes;
    private final long durationUs;
    private final int totalSegmentCount;

    /**
     * The two offset arrays must be the same length, since one search index is used to read both.
     */
    ChunkSeekMap(long[] chunkOffsetsUs, long[] chunkOffsetsBytes, long startOffsetBytes, long endOffsetBytes, long durationUs, int totalSegmentCount) {
        this.chunkOffsetsUs = chunkOffsetsUs;
        this.chunkOffsetsBytes = chunkOffsetsBytes;
        this.startOffsetBytes = startOffsetBytes;
        this.endOffsetBytes = endOffsetBytes;
        this.durationUs = durationUs;
        this.totalSegmentCount = totalSegmentCount;
    }

    @Override
    public final getAccessibilityPaneTitle.onTransact e1(long timeUs) {
        // Example: times {0, 1000, 2000} with bytes {100, 500, 900} and timeUs 1500 gives index 1,
        // so the first point is (1000, 500).
        int chunkIndex = ArraysUtil.binarySearchFloor(this.chunkOffsetsUs, timeUs, true);
        getAvailableActionIdFromResources seekPoint = new getAvailableActionIdFromResources(
            this.chunkOffsetsUs[chunkIndex],
            this.chunkOffsetsBytes[chunkIndex]
        );
        // Continuing the example, 1000 < 1500 and index 1 is not the last, so the result pairs
        // (1000, 500) with (2000, 900). An exact hit or a time in the last chunk yields a single
        // point.
        if (seekPoint.asBinder < timeUs && chunkIndex != this.chunkOffsetsUs.length - 1) {
            getAvailableActionIdFromResources nextSeekPoint = new getAvailableActionIdFromResources(
                this.chunkOffsetsUs[chunkIndex + 1],
                this.chunkOffsetsBytes[chunkIndex + 1]
            );
            return new getAccessibilityPaneTitle.onTransact(seekPoint, nextSeekPoint);
        }
        return new getAccessibilityPaneTitle.onTransact(seekPoint);
    }

    @Override
    public final long onTransact(long offset) {
        // Reverse lookup: with the example arrays, offset 700 floors to index 1 and returns time
        // 1000.
        int chunkIndex = ArraysUtil.binarySearchFloor(this.chunkOffsetsBytes, offset, true);
        return this.chunkOffsetsUs[chunkIndex];
    }

    @Override
    public final long getDefaultImpl() {
        return this.startOffsetBytes;
    }

    @Override
    public final long e1() {
        return this.endOffsetBytes;
    }

    @Override
    public final long asBinder() {
        return this.durationUs;
    }

    @Override
    public final int asInterface() {
        return this.totalSegmentCount;
    }

    @Override
    public final boolean onTransact() {
        // Returns true unconditionally; nothing in this map changes that answer.
        return true;
    }
}
