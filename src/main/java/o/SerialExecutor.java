/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each runnable
 * is wrapped in a Task, and when that task finishes it hands the next queued task to the delegate.
 * All queue and active-task state is guarded by a shared lock.
 */
package o;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements getKeyReuseSupported {
    /**
     * This is non-null while a task has been handed to the delegate and not yet finished; only
     * then are new submissions left in the queue.
     */
    Runnable active;
    final Executor delegate;
    final Object lock;
    final ArrayDeque<Task> tasks;

    public SerialExecutor(Executor executor) {
        delegate = executor;
        tasks = new ArrayDeque();
        lock = new Object();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            tasks.add(new Task(this, runnable));
            // Submission starts the chain only when nothing is in flight; for example, if B is
            // submitted while A runs, B waits in the deque until A's finally block polls it.
            if (active == null) {
                Runnable poll = tasks.poll();
                active = poll;
                if (poll != null) {
                    delegate.execute(poll);
                }
            }
        }
    }

    @Override // o.getKeyReuseSupported
    public final boolean asBinder() {
        boolean z;
        synchronized (lock) {
            // Reports whether tasks are still queued; the running task has already been polled, so
            // it is not counted.
            z = !tasks.isEmpty();
        }
        return z;
    }

    static final class Task implements Runnable {
        final SerialExecutor serialExecutor;
        final Runnable runnable;

        Task(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                runnable.run();
            } finally {
                synchronized (serialExecutor.lock) {
                    Runnable poll = serialExecutor.tasks.poll();
                    serialExecutor.active = poll;
                    if (poll != null) {
                        serialExecutor.delegate.execute(poll);
                    }
                }
            }
        }
    }
}
