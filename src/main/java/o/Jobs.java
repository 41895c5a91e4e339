/*
 * Collects static helpers that pass task queries, cancellation and task creation straight to
 * TaskSupport, plus handle, which attaches a throwable handler to a task's completion.
 */
package o;

public final class Jobs {
    public static final Task asJob(TaskContext context) {
        return TaskSupport.taskOf(context);
    }

    public static final boolean isActive(TaskContext context) {
        return TaskSupport.isActive(context);
    }

    public static final void cancel(Task task) {
        TaskSupport.cancel(task);
    }

    public static CompletableTask createEmptyJob() {
        return TaskSupport.newTaskWithDefaults(null, 1);
    }

    public static final CompletableTask toHandler(Task task) {
        return TaskSupport.newTask(task);
    }



    // JobBase takes the handler directly; other tasks get it wrapped as a function.
    public static final Registration handle(Task task, boolean cancelOnCancellation, ThrowableHandler handler) {
        if (task instanceof JobBase) {
            return ((JobBase) task).registerHandler(cancelOnCancellation, handler);
        } else {
            // The handler's own handlesCancelling answer goes in as the first argument and
            // cancelOnCancellation as the second; a ThrowableCallback, for one, answers false.
            return task.addCompletionHandler(handler.handlesCancelling(), cancelOnCancellation, (UnaryFunction) new ThrowableHandlerAdapter(handler));
        }
    }
}
