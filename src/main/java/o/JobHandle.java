/*
 * Contract for a cancellable unit of work that also acts as an element of a TaskContext, found
 * under the shared Key singleton. Callers query its lifecycle state, start or cancel it, attach
 * child jobs, wait for completion and register completion or state handlers. DefaultImpls supplies
 * the TaskContext element behaviour in terms of the job itself.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public interface JobHandle extends TaskContext.Element {
    final Key key = Key.INSTANCE;

    boolean isActive();

    boolean isCompleted();

    boolean isCancelled();

    CancellationException getCancellationException();

    void cancel(CancellationException cause);

    Registration addCompletionHandler(Callback<? super Throwable, Unit> handler);

    boolean start();

    ChildHandle attachChild(ChildJob child);

    Object awaitCompletion(ResumeCallback<? super Unit> continuation);

    Registration addStateHandler(boolean onCancelling, boolean invokeImmediately, Callback<? super Throwable, Unit> handler);

    final class DefaultImpls {
        public static void cancel(JobHandle job) {
            // Cancelling with no cause passes null to the one-argument cancel.
            job.cancel(null);
        }

        public static <R> R fold(JobHandle job, R initial, BiCallback<? super R, ? super TaskContext.Element, ? extends R> operation) {
            TaskContext.Element element = (TaskContext.Element) job;
            NullChecks.checkParam(operation, "");
            // The job is a single element, so fold applies the operation exactly once, to the
            // initial value and this job.
            return (R) operation.invoke(initial, element);
        }

        public static <E extends TaskContext.Element> E get(JobHandle job, TaskContext.Key<E> key) {
            TaskContext.Element element = (TaskContext.Element) job;
            NullChecks.checkParam(key, "");
            // Returns the job itself only when its own key equals the requested key; any other key
            // gives null.
            if (NullChecks.isEqual(element.getKey(), key)) {
                NullChecks.checkNotNullValue(element, "");
                return (E) element;
            }
            return null;
        }

        public static TaskContext minusKey(JobHandle job, TaskContext.Key<?> key) {
            TaskContext.Element element = (TaskContext.Element) job;
            NullChecks.checkParam(key, "");
            // Removing the job's own key leaves the empty context; removing any other key leaves
            // the job unchanged.
            if (NullChecks.isEqual(element.getKey(), key)) {
                return (TaskContext) EmptyTaskContext.INSTANCE;
            }
            return (TaskContext) element;
        }
    }

    public static final class Key implements TaskContext.Key<JobHandle> {
        /**
         * Single instance, so every job reports the same key and key comparisons match across
         * jobs.
         */
        static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
