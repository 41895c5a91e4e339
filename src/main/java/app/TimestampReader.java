/*
 * Holds timestamp tracking state and a scratch byte cursor for reading a SourceInput. process
 * points the scratch cursor at the whole default byte array from the start, marks the reader as
 * started, resets the input and returns 0.
 */
package app;

final class TimestampReader {
    final int bufferSize;
    final TimeOffset buffer;
    boolean ended;
    boolean flushed;
    long lastEndUs;
    long lastSyncUs;
    final ByteCursor scratch;
    boolean started;
    long timeUs;

    TimestampReader(int i) {
        this.bufferSize = i;
        this.buffer = new TimeOffset(0L);
        this.timeUs = -9223372036854775807L;
        this.lastSyncUs = -9223372036854775807L;
        this.lastEndUs = -9223372036854775807L;
        this.scratch = new ByteCursor();
    }

    final int process(SourceInput input) {
        byte[] bytes = ByteArrays.DEFAULT_BYTES;
        int length = bytes.length;
        this.scratch.data = bytes;
        this.scratch.limit = length;
        this.scratch.position = 0;
        this.started = true;
        input.reset();
        return 0;
    }
}
