/*
 * Listener interface whose callbacks all have empty default bodies, so an implementation overrides
 * only the events it needs. It also nests two value types. SessionEvent is an immutable record of
 * timings, positions and receivers with value-based equality. SessionEvents builds a SparseArray
 * that pairs each key of an EventKeySet with the matching SessionEvent from a lookup array.
 */
package o;

import android.util.SparseArray;

/**
 * Слушатель событий
 */
public interface FileListener {

    /**
     * Every field is final and set once by the constructor.
     */
    final class SessionEvent {

        public final long startTime;

        public final EventContainer container;

        public final int position;

        public final PatternsCompat.asBinder receiver;

        public final long duration;

        public final EventContainer toSpan;

        public final int index;

        public final PatternsCompat.asBinder sourceReceiver;

        public final long writeEventTime;

        public final long arrivalTime;

        /**
         * Some parameter names differ from the fields: length is stored in index,
         * onSourceReadBytes in sourceReceiver, and bayesianArrivalTime in arrivalTime.
         */
        public SessionEvent(long startTime,
                            EventContainer container,
                            int position,
                            PatternsCompat.asBinder receiver,
                            long duration,
                            EventContainer toSpan,
                            int length,
                            PatternsCompat.asBinder onSourceReadBytes,
                            long writeEventTime,
                            long bayesianArrivalTime) {

            this.startTime = startTime;
            this.container = container;
            this.position = position;
            this.receiver = receiver;
            this.duration = duration;
            this.toSpan = toSpan;
            this.index = length;
            sourceReceiver = onSourceReadBytes;
            this.writeEventTime = writeEventTime;
            arrivalTime = bayesianArrivalTime;
        }

        /**
         * Primitive fields compare with ==, reference fields through Objects.equals, so two null
         * fields count as equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SessionEvent that = (SessionEvent) o;
            return startTime == that.startTime &&
                    position == that.position &&
                    duration == that.duration &&
                    index == that.index &&
                    writeEventTime == that.writeEventTime &&
                    arrivalTime == that.arrivalTime &&
                    java.util.Objects.equals(container, that.container) &&
                    java.util.Objects.equals(receiver, that.receiver) &&
                    java.util.Objects.equals(toSpan, that.toSpan) &&
                    java.util.Objects.equals(sourceReceiver, that.sourceReceiver);
        }

        /**
         * Hashes the same ten fields that equals compares, so equal events always get equal hash
         * codes.
         */
        @Override
        public final int hashCode() {
            return java.util.Objects.hash(startTime,
                                          container,
                                          position,
                                          receiver,
                                          duration,
                                          toSpan,
                                          index,
                                          sourceReceiver,
                                          writeEventTime,
                                          arrivalTime);
        }
    }

    /**
     * События, сопоставленные ключам из набора источника.
     */
    final class SessionEvents {

        /**
         * Keyed by the source's keys; a value is null where writeEvents had no event for that key.
         */
        final SparseArray<SessionEvent> entries;
        final EventKeySet source;

        public SessionEvents(EventKeySet source, SparseArray<SessionEvent> writeEvents) {
            this.source = source;
            // Capacity matches the number of source keys, one slot per key.
            entries = new SparseArray<>(source.keys.size());
            // Keys are visited in the source's index order. For each one, the event from
            // writeEvents is appended, or null if absent. Example: keys 3 and 7 with writeEvents
            // holding only 7 give entries {3: null, 7: event}. A key that is not above the
            // previous one makes append fall back to put, so a repeated key keeps a single entry.
            for (int i = 0; i < source.keys.size(); i++) {
                int trackId = source.keyAt(i);
                entries.append(trackId, writeEvents.get(trackId));
            }
        }
    }

    default void onCode(int priority) {

    }

    default void onTag(TrackTag track) {

    }

    default void onStart(SessionEvent event, TrackTag track) {

    }

    default void onRetry(RetryInfo snapshot) {

    }

    default void onAction(NotificationCompatCallStyleApi31Impl response) {

    }

    default void onEntry(FontResourcesParserCompatFamilyResourceEntry snapshot) {

    }

    /**
     * The default ignores both arguments; an override that reads events.entries must allow for
     * null values.
     */
    default void onHint(EventOwner owner, SessionEvents events) {

    }

    default void onSessionUpdate(SessionEvent event, int priority, long indexInTrack) {

    }

}
