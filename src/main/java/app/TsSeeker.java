/*
 * Timestamp search step for bisecting seeks in an MPEG transport stream. TsSeeker wires a
 * TsPositionReader into BisectingSeeker, and each searchTimestamp call reads one chunk from the
 * current input position. It walks whole 188-byte packets, takes PCR values for one track through
 * the PtsAdjuster, and reports whether the target lies before, inside or after that chunk. reset
 * drops the chunk buffer between searches.
 */
package app;

import java.io.IOException;

final class TsSeeker extends BisectingSeeker {
    // Searches in 188-byte transport stream packets.
    public TsSeeker(PtsAdjuster timestampAdjuster, long syncByteOffsetBytes, long duration, int trackId, int timestampSearchBytes) {
        // timestampSearchBytes becomes the reader's maxChunk, the most bytes read in one search
        // step, and trackId selects which packets' PCRs count.
        super(new BisectingSeeker.DefaultConverter(), new TsPositionReader(trackId, timestampAdjuster, timestampSearchBytes), syncByteOffsetBytes, syncByteOffsetBytes + 1L, 0L, duration, 188L, 940);
    }
    
    static final class TsPositionReader implements BisectingSeeker.TimestampSearcher
    {
        /**
         * Upper bound on bytes read per searchTimestamp call; near the end of input the read is
         * smaller.
         */
        private final int maxChunk;
        /**
         * Reused across calls and resized through reset for each chunk.
         */
        private final ByteReader packetBuffer;
        private final PtsAdjuster timestampAdjuster;
        private final int trackId;
        
        public TsPositionReader(int trackId, PtsAdjuster timestampAdjuster, int maxChunk) {
            super();
            this.trackId = trackId;
            this.timestampAdjuster = timestampAdjuster;
            this.maxChunk = maxChunk;
            this.packetBuffer = new ByteReader();
        }
        
        @Override
        public final BisectingSeeker.SearchResult searchTimestamp(final MediaInput input, final long targetTimestamp) throws IOException {
            final long startPosition = input.getPosition();
            // Clamp to the bytes left in the input: with maxChunk 940, length 10000 and position
            // 9500, only 500 bytes are read.
            final int bytesToRead = (int)Math.min(this.maxChunk, input.getLength() - startPosition);
            this.packetBuffer.reset(bytesToRead);
            input.readFully(this.packetBuffer.data, 0, bytesToRead);
            final ByteReader packetBuffer = this.packetBuffer;
            final int limit = packetBuffer.limit;
            long lastPacketEnd = -1L;
            long lastTimestampOffset = -1L;
            // -9223372036854775807L marks an unset timestamp
            long lastTimestamp = -9223372036854775807L;
            // The scan continues only while a full packet's worth of unread bytes remains; fewer
            // than 188 ends it.
            while (Math.max(packetBuffer.limit - packetBuffer.position, 0) >= 188) {
                final byte[] data = packetBuffer.data;
                // Skip ahead to the next sync byte (0x47)
                int packetStart;
                // If no sync byte remains, packetStart reaches limit and the bound check below
                // ends the scan.
                for (packetStart = packetBuffer.position; packetStart < limit && data[packetStart] != 71; packetStart++) {}
                final int packetEnd = packetStart + 188;
                // A packet that would run past the chunk end is not parsed.
                if (packetEnd > limit) {
                    break;
                }
                final long timestamp = TsPackets.readPcr(packetBuffer, packetStart, this.trackId);
                if (timestamp != -9223372036854775807L) {
                    final long adjustedTimestamp = this.timestampAdjuster.adjust(timestamp);
                    // With no earlier timestamp the whole chunk is too late, so an overestimate at
                    // the chunk start is reported; otherwise the target falls between the previous
                    // timestamped packet and this one, so the previous packet is returned.
                    if (adjustedTimestamp > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            return BisectingSeeker.SearchResult.overestimate(adjustedTimestamp, startPosition);
                        }
                        return BisectingSeeker.SearchResult.found(startPosition + lastTimestampOffset);
                    }
                    // Close enough counts as found: for target 500000, a packet at 450000 gives
                    // 550000 > 500000 and its start is returned, while one at 300000 is only
                    // remembered.
                    if (100000L + adjustedTimestamp > targetTimestamp) {
                        return BisectingSeeker.SearchResult.found(startPosition + packetStart);
                    }
                    lastTimestamp = adjustedTimestamp;
                    lastTimestampOffset = packetStart;
                }
                // Advance past this packet whether or not it carried a timestamp for the track.
                packetBuffer.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            // Every timestamp was below the target, so the latest one is reported with the offset
            // just after the last scanned packet.
            if (lastTimestamp != -9223372036854775807L) {
                return BisectingSeeker.SearchResult.underestimate(lastTimestamp, startPosition + lastPacketEnd);
            }
            // No packet in the chunk carried a timestamp for this track.
            return BisectingSeeker.SearchResult.NONE_IN_RANGE;
        }
        
        @Override
        public final void reset() {
            // Points the buffer at the shared empty array with zero limit and position, releasing
            // the chunk array; the next search sizes it again.
            final ByteReader packetBuffer = this.packetBuffer;
            final byte[] emptyBytes = ArrayUtil.EMPTY_BYTES;
            final int length = emptyBytes.length;
            packetBuffer.data = emptyBytes;
            packetBuffer.limit = length;
            packetBuffer.position = 0;
        }
    }
}
