/*
 * Tracks timeouts for work items in two maps keyed by WorkId, both guarded by lock. cancel drops a
 * pending timeout together with its listener. TimeoutRunnable.run removes the timeout and, only if
 * it was still there, removes and calls its listener, so a timeout cancelled first does not fire.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class WorkTimer {
    public final Map<WorkId, TimeoutListener> listeners;
    public final Object lock;
    public final ScheduledTaskRunner owner;
    public final Map<WorkId, TimeoutRunnable> timeouts;

    static {
        Logs.setTag("WorkTimer");
    }

    public WorkTimer(ScheduledTaskRunner runnable) {
        this.owner = runnable;
        this.timeouts = new HashMap<>();
        this.listeners = new HashMap<>();
        this.lock = new Object();
    }

    public final void cancel(WorkId generationalId) {
        synchronized (this.lock) {
            if (this.timeouts.remove(generationalId) != null) {
                Logs.trace();
                // The listener is removed only when a timeout existed for the id.
                this.listeners.remove(generationalId);
            }
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public static final class TimeoutRunnable implements Runnable {
        private final WorkId workId;
        private final WorkTimer timer;

        public TimeoutRunnable(WorkTimer workTimer, WorkId generationalId) {
            this.timer = workTimer;
            this.workId = generationalId;
        }

        @Override
        public final void run() {
            synchronized (this.timer.lock) {
                if (this.timer.timeouts.remove(this.workId) != null) {
                    TimeoutListener timeoutListener = this.timer.listeners.remove(this.workId);
                    if (timeoutListener != null) {
                        // Called while lock is held, so cancel on other threads waits for it;
                        // monitors are reentrant, so the listener itself may call cancel.
                        timeoutListener.onTimeout();
                    }
                } else {
                    Logs.trace();
                    (new Object[1])[0] = this.workId;
                }
            }
        }
    }
}
