/*
 * Holder pairing one timestamp with a list of spans, each carrying a name, text, and start and end
 * values.
 */
package o;

import java.util.List;

final class TimestampedSpans {
    public final long timestamp;
    public final List<Span> spans;

    public TimestampedSpans(long j, List<Span> list) {
        this.timestamp = j;
        this.spans = list;
    }

    public static final class Span {
        public final String name;
        public final String text;
        public final long end;
        public final long start;

        /**
         * Takes start before end, although the fields are declared with end first.
         */
        public Span(String str, String str2, long j, long j2) {
            this.name = str;
            this.text = str2;
            this.start = j;
            this.end = j2;
        }
    }
}
