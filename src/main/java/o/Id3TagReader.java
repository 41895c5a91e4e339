/*
 * Collects one ID3 tag at a time from a stream section and emits it as a single sample on a track
 * of its own. createTracks must run first, because consume writes to the track that it creates. A
 * seek carrying flag bit 4 starts a tag at the given time. consume then gathers the 10-byte header
 * to learn the total size and forwards bytes up to that size, and finish commits the sample once
 * every byte has arrived. reset, or a header that fails its check, stops reading until the next
 * such seek.
 */
package o;

public final class Id3TagReader implements StreamSectionReader {

    private int bytesRead;

    private boolean reading;

    private final String containerType;

    private int tagSize;

    private final ByteReader header;

    private long timeUs;

    private TrackSink output;

    public Id3TagReader(String str) {
        this.containerType = str;
        this.header = new ByteReader(10);
        // timeUs starts at the same sentinel that reset restores, and finish throws if a complete
        // tag is committed while timeUs still holds it.
        this.timeUs = -9223372036854775807L;
    }

    @Override // app.StreamSectionReader
    public final void reset() {
        this.reading = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // app.StreamSectionReader
    public final void createTracks(TrackOutputFactory factory, TransportReaders.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        // The id is generated just above, so this guard trips only if generation leaves trackId at
        // Integer.MIN_VALUE.
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        TrackSink track = factory.track(idGenerator.trackId, 5);
        this.output = track;
        TrackFormat.Builder builder = new TrackFormat.Builder();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        builder.id = idGenerator.formatId;
        builder.containerMimeType = MimeNames.normalize(this.containerType);
        builder.sampleMimeType = MimeNames.normalize("application/id3");
        track.format(new TrackFormat(builder, (byte) 0));
    }

    @Override // app.StreamSectionReader
    public final void seek(long j, int i) {
        // Only a seek with flag bit 4 set starts a new tag. Any other seek leaves the current
        // reading state, size and count as they were.
        if ((i & 4) != 0) {
            this.reading = true;
            this.timeUs = j;
            this.tagSize = 0;
            this.bytesRead = 0;
        }
    }

    @Override // app.StreamSectionReader
    public final void consume(ByteReader source) {
        if (this.reading) {
            // The count is clamped at 0, so a position past the limit yields no bytes rather than
            // a negative count.
            int bytesAvailable = Math.max(source.limit - source.position, 0);
            int i = this.bytesRead;
            // the 10-byte ID3 header is collected first to learn the tag size
            if (i < 10) {
                int min = Math.min(bytesAvailable, 10 - i);
                // arraycopy does not move source.position, so these same header bytes are also
                // forwarded to the output below and counted in bytesRead there.
                System.arraycopy(source.data, source.position, this.header.data, this.bytesRead, min);
                if (this.bytesRead + min == 10) {
                    this.header.setPosition(0);
                    this.header.ensureAvailable(1);
                    // The first three header bytes must each match a fixed value. On any mismatch
                    // the tag is dropped and nothing is forwarded.
                    if (73 != (this.header.data[this.header.position++] & 255)) {
                        Logs.warn("Id3Reader", "Discarding invalid ID3 tag");
                        this.reading = false;
                        return;
                    }
                    this.header.ensureAvailable(1);
                    if (68 != (this.header.data[this.header.position++] & 255)) {
                        Logs.warn("Id3Reader", "Discarding invalid ID3 tag");
                        this.reading = false;
                        return;
                    }
                    this.header.ensureAvailable(1);
                    if (51 != (this.header.data[this.header.position++] & 255)) {
                        Logs.warn("Id3Reader", "Discarding invalid ID3 tag");
                        this.reading = false;
                        return;
                    }
                    ByteReader tagHeader = this.header;
                    // Skips the three bytes after the checked ones, so the size is read from
                    // header bytes 6 to 9.
                    tagHeader.setPosition(tagHeader.position + 3);
                    // tagSize includes the 10 header bytes because the header is forwarded too.
                    // For example, a size field of 100 gives a tagSize of 110.
                    this.tagSize = this.header.readSyncSafeInt() + 10;
                }
            }
            // Forwards no more than what remains of the tag, so any bytes after its end stay in
            // source.
            int min2 = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
            this.output.appendData(source, min2);
            this.bytesRead += min2;
        }
    }

    @Override // app.StreamSectionReader
    public final void finish(boolean z) {
        if (this.reading) {
            int i = this.tagSize;
            // The sample is committed only when the byte count equals tagSize exactly. A tag that
            // is still short stays pending, and reading continues.
            if (i != 0 && this.bytesRead == i) {
                long j = this.timeUs;
                if (j == -9223372036854775807L) {
                    throw new IllegalStateException();
                }
                this.output.commitSample(j, 1, i, 0, null);
                this.reading = false;
            }
        }
    }
}
