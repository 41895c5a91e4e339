/*
 * Captures a TaskScope and a ScopedTask at construction. When invoked, it ignores its argument,
 * runs the task in that scope through ScopedTask.run, and returns the result.
 */
package app;

public final class RunScopedTask implements UnaryFunction {
    public final TaskScope first;
    public final ScopedTask second;

    public RunScopedTask(TaskScope taskScope, ScopedTask scopedTask) {
        this.first = taskScope;
        this.second = scopedTask;
    }

    @Override
    public final Object invoke(Object obj) {
        TaskScope taskScope = this.first;
        ScopedTask scopedTask = this.second;
        return ScopedTask.run(taskScope, scopedTask);
    }
}
