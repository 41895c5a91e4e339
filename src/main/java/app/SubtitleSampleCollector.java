/*
 * Receives each batch of timed cues while parsing and encodes it into a sample for the owning
 * extractor. Every sample is added to the extractor's list, but it is written at once only when no
 * seek time is set or the cues end at or after the seek time.
 */
package app;

public final class SubtitleSampleCollector implements ValueConsumer {
    public final SubtitleStreamExtractor owner;

    @Override
    public final void accept(Object value) {
        SubtitleStreamExtractor owner = this.owner;
        TimedCues timedCues = (TimedCues) value;
        long startTimeUs = timedCues.startTimeUs;
        CaptionEncoder encoder = owner.encoder;
        ItemList<SubtitleCue> cues = timedCues.cues;
        long durationUs = timedCues.durationUs;
        SubtitleStreamExtractor.Sample sample = new SubtitleStreamExtractor.Sample(startTimeUs,
                CaptionEncoder.encode(cues, durationUs), (byte) 0);
        owner.samples.add(sample);
        // Cues ending before the seek time are kept but not written
        if (owner.seekTimeUs != -9223372036854775807L && timedCues.endTimeUs < owner.seekTimeUs) {
            return;
        }
        owner.writeSample(sample);
    }

    public SubtitleSampleCollector(SubtitleStreamExtractor owner) {
        this.owner = owner;
    }
}
