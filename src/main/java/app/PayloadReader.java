/*
 * Base for readers that decode one block body into a TrackSink: validate runs parseHeader first
 * and calls parsePayload with the same buffer and time only when the header step returns true.
 */
package app;

abstract class PayloadReader {
    protected final TrackSink extractor;

    public static final class FormatNotSupportedException extends ParsingException {
        public FormatNotSupportedException(String message) {
            super(message, (Throwable) null, false, 1);
        }
    }

    protected abstract boolean parsePayload(ByteReader data, long timeUs) throws ParsingException;

    protected abstract boolean parseHeader(ByteReader data) throws ParsingException;

    protected PayloadReader(TrackSink output) {
        this.extractor = output;
    }

    public final boolean validate(ByteReader data, long timeUs) throws ParsingException {
        return parseHeader(data) && parsePayload(data, timeUs);
    }
}
