/*
 * Scheduler that gives each request to the injected Executor as a ScheduleTask built from this
 * scheduler, the context, the callback and the event. schedule therefore returns without waiting
 * for the work. The dependency fields are package-visible.
 */
package app;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public final class EventScheduler implements Scheduler {

    /**
     * The logger is named after EventRuntime, not after this class.
     */
    static final Logger logger = Logger.getLogger(EventRuntime.class.getName());
    private final Executor executor;
    final BackendDirectory requestEvent;
    final RetryScheduler requestHandler;
    final EventRepository toast;
    final ExecutionGuard entity;

    @Inject
    public EventScheduler(Executor executor, BackendDirectory requestEvent, RetryScheduler requestHandler, EventRepository toast, ExecutionGuard entity) {
        this.executor = executor;
        this.requestEvent = requestEvent;
        this.requestHandler = requestHandler;
        this.toast = toast;
        this.entity = entity;
    }

    @Override
    public final void schedule(EventContext context, PendingEvent event, ScheduleCallback callback) {
        // When the task runs depends on the executor; a direct executor would run it on the
        // calling thread.
        this.executor.execute(new ScheduleTask(this, context, callback, event));
    }
}
