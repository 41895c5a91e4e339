/*
 * Seek index over a stream's seek table that converts between microseconds and sample numbers with
 * the sample rate. Table offsets become absolute positions by adding a base offset. getSeekTargets
 * picks the entry at or before the requested time and, unless that is an exact hit or the last
 * entry, also the following one.
 */
package o;

public final class TableSeekMap implements SeekIndex {
    private final StreamInfo table;
    private final long baseOffset;

    public TableSeekMap(StreamInfo streamInfo, long baseOffset) {
        this.table = streamInfo;
        this.baseOffset = baseOffset;
    }

    @Override
    public final long getDurationUs() {
        StreamInfo streamInfo = this.table;
        long totalSamples = streamInfo.totalSamples;
        if (totalSamples == 0) {
            // Zero total samples returns the fixed value below instead of computing a duration.
            return -9223372036854775807L;
        }
        // For example, 441000 samples at 44100 Hz give 10000000 microseconds.
        return (totalSamples * 1000000) / streamInfo.sampleRate;
    }

    @Override
    public final SeekIndex.SeekTargets getSeekTargets(long timeUs) {
        StreamInfo.SeekTable seekTable = this.table.seekTable;
        long[] sampleNumbers = this.table.seekTable.sampleNumbers;
        long[] offsets = this.table.seekTable.offsets;
        StreamInfo streamInfo = this.table;
        // Last seek table entry at or before the sample for the requested time.
        int index = SearchUtil.binarySearchFloor(sampleNumbers, SearchUtil.constrainValue((streamInfo.sampleRate * timeUs) / 1000000, 0L, streamInfo.totalSamples - 1), false);
        // An index of -1 means the time lies before the first entry, so sample 0 at the base
        // offset is used.
        SeekTarget createResult = createResult(index == -1 ? 0L : sampleNumbers[index], index != -1 ? offsets[index] : 0L);
        if (createResult.timeUs == timeUs || index == sampleNumbers.length - 1) {
            return new SeekIndex.SeekTargets(createResult);
        }
        int nextIndex = index + 1;
        return new SeekIndex.SeekTargets(createResult, createResult(sampleNumbers[nextIndex], offsets[nextIndex]));
    }

    private SeekTarget createResult(long sampleNumber, long offset) {
        return new SeekTarget((sampleNumber * 1000000) / this.table.sampleRate, this.baseOffset + offset);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
