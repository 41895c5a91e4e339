/*
 * Writes each payload unchanged as one sample on a single output track whose format carries the
 * given sample and container MIME types. init must run before consume: it stores the TimeAdjuster,
 * creates the track and writes the initial format. consume skips data while either clock time is
 * unset and republishes the format whenever the time offset changes.
 */
package app;

public final class RootViewDataTracker implements SectionReader {
  private TrackWriter track;
  private TrackFormat current;
  private TimeAdjuster clock;

  public RootViewDataTracker(String mimeType, String containerMimeType) {
    TrackFormat.Builder builder = new TrackFormat.Builder();
    builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
    builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
    this.current = new TrackFormat(builder, (byte) 0);
  }

  @Override
  public final void init(TimeAdjuster timeAdjuster, TrackSink sink, PayloadReader.TrackIds trackIds) {
    this.clock = timeAdjuster;
    trackIds.generateNewId();
    if (trackIds.currentId == Integer.MIN_VALUE) {
      throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    this.track = sink.track(trackIds.currentId, 5);
    this.track.format(this.current);
  }

  @Override
  public final void consume(ParsableBytes data) {
    Checks.checkStateNotNull(this.track);
    long sampleTimeUs = this.clock.lastAdjustedTimeUs();
    long offsetUs = this.clock.timeOffsetUs();
    // -9223372036854775807L marks an unset time
    if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
      // The format is rewritten only when the offset differs. For example, a change from 0 to 1000
      // emits one new format before the sample.
      if (offsetUs != this.current.subsampleOffsetUs) {
        TrackFormat.Builder builder = new TrackFormat.Builder(this.current, (byte) 0);
        builder.subsampleOffsetUs = offsetUs;
        this.current = new TrackFormat(builder, (byte) 0);
        this.track.format(this.current);
      }

      int bytesLeft = data.limit - data.position;
      // Clamping to zero means a position past the limit never gives a negative sample size.
      int sampleSize = Math.max(bytesLeft, 0);
      this.track.sampleData(data, sampleSize);
      this.track.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
    }
  }
}
