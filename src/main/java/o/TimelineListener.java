/*
 * Callbacks for a timeline: begin, advance by a long value, end, and an event with a long value
 * and a payload.
 */
package o;

public interface TimelineListener {
    void onBegin();

    void onAdvance(long j);

    void onEnd();

    void onEvent(long j, EventPayload payload);
}
