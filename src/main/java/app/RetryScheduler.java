/*
 * Schedules work for an EventContext by number, with an overload that adds a boolean flag.
 */
package app;

public interface RetryScheduler {
    void schedule(EventContext context, int number);

    void schedule(EventContext context, int number, boolean flag);
}
