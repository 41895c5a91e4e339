/*
 * Defines a parser that decodes a byte range into CueGroup values pushed to a Sink, plus a factory
 * that reports format support and creates parsers. The default decode gathers the pushed groups
 * into a list wrapped as ListParsedCues. OutputOptions is either the shared unset instance or a
 * start time with hasStartTime set.
 */
package o;

import java.util.Objects;

public interface CueParser {

  final class OutputOptions {
    private static final OutputOptions UNSET;
    public final long timeUs;
    public final boolean hasStartTime;

    private OutputOptions(long timeUs, boolean hasStartTime) {
      this.timeUs = timeUs;
      this.hasStartTime = hasStartTime;
    }

    public static OutputOptions unset() {
      return UNSET;
    }

    public static OutputOptions startingAt(long timeUs) {
      return new OutputOptions(timeUs, true);
    }

    static {
      // The unset time is Long.MIN_VALUE + 1; hasStartTime false is what marks this instance as
      // having no start time.
      UNSET = new OutputOptions(-9223372036854775807L, false);
    }
  }

  void decodeInto(byte[] bytes, int offset, int length, OutputOptions outputOptions, Sink<CueGroup> output);

  default ParsedCues decode(byte[] bytes, int offset, int length) {
    FixedList.Builder builder = FixedList.builder();
    OutputOptions options = OutputOptions.UNSET;
    Objects.requireNonNull(builder);
    // Each group the parser emits is appended in emission order, so the resulting list keeps that
    // order.
    decodeInto(bytes, offset, length, options, item -> builder.add(item));
    builder.built = true;
    // Only the first count elements of the builder's array become the list, so spare capacity is
    // left out.
    FixedList<CueGroup> list = FixedList.fromArray(builder.elements, builder.count);
    return new ListParsedCues(list);
  }

  default void reset() {
  }

  interface ParserFactory {
    ParserFactory UNSUPPORTED = new ParserFactory() {
      @Override
      public final CueParser create(TrackFormat format) {
        // supportsFormat returns false for every format, so callers that check it first never
        // reach this throw.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
      }

      @Override
      public final int cueReplacementBehavior(TrackFormat format) {
        return 1;
      }

      @Override
      public final boolean supportsFormat(TrackFormat format) {
        return false;
      }
    };

    int cueReplacementBehavior(TrackFormat format);

    boolean supportsFormat(TrackFormat format);

    CueParser create(TrackFormat format);
  }
}
