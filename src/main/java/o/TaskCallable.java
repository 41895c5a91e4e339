/*
 * Adapts a Task to Callable. It runs the task, returns null, and lets any exception from run
 * propagate.
 */
package o;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
	private Task task;

	@Override
	public final Object call() throws Exception {
		task.run();
		return null;
	}

	public TaskCallable(Task task) {
		this.task = task;
	}
}
