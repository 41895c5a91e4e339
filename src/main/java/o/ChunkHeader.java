/*
 * Parses a fixed-layout chunk header into its tag, width, height and delay, skipping the bytes
 * between them. The buffer must start at the header's first byte, and it ends up past the last
 * skipped block.
 */
package o;

final class ChunkHeader implements Chunk
{
    public final int tag;
    public final int width;
    public final int height;
    public final int delay;
    
    public static ChunkHeader fromProvider(final ParsableBuffer buffer) {
        final int tag = buffer.readInt();
        // The gaps of 8, 4 and 12 bytes are skipped without being read, so only these four ints
        // are kept.
        buffer.setPosition(buffer.position + 8);
        final int width = buffer.readInt();
        final int height = buffer.readInt();
        buffer.setPosition(buffer.position + 4);
        final int delay = buffer.readInt();
        buffer.setPosition(buffer.position + 12);
        return new ChunkHeader(tag, width, height, delay);
    }
    
    private ChunkHeader(final int tag, final int width, final int height, final int delay) {
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.delay = delay;
    }
    
    @Override
    public final int type() {
        // Every instance reports the same constant type, whatever tag was read.
        return 1751742049;
    }
}
