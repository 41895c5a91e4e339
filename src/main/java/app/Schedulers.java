/*
 * Builds the job-scheduler backend and keeps work handed to schedulers after executions finish.
 * getScheduler creates a JobSchedulerBackend and enables SystemJobService, while addListener hooks
 * a ReschedulingListener into the processor's execution listeners. rescheduleOnExecuted runs on
 * the executor, cancelling one work id on every scheduler before calling removeWork. removeWork
 * reads eligible work and stamps it as scheduled inside one database transaction, then dispatches
 * the arrays only after the transaction ends.
 */
package app;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class Schedulers {
    static {
        WorkLog.tag("Schedulers");
    }

    static WorkScheduler getScheduler(Context context, WorkDatabase workDatabase, WorkConfig config) {
        JobSchedulerBackend scheduler = new JobSchedulerBackend(context, workDatabase, config);
        // The SystemJobService component is enabled before the backend is returned, so the service
        // exists when the platform runs its jobs.
        ComponentToggler.setComponentEnabled(context, SystemJobService.class, true);
        WorkLog.instance();
        return scheduler;
    }

    public static void addListener(List<WorkScheduler> list, WorkProcessor processor, Executor executor, WorkDatabase workDatabase, WorkConfig config) {
        ReschedulingListener listener = new ReschedulingListener(executor, list, config, workDatabase);
        // Adding under processor.lock keeps the listener list consistent with any other code that
        // synchronizes on that same lock.
        synchronized (processor.lock) {
            processor.executionListeners.add(listener);
        }
    }

    // Cancels the executed work on every scheduler, then schedules the pending work again.
    static void rescheduleOnExecuted(Executor executor, List list, WorkConfig config, WorkDatabase workDatabase, WorkExecution execution) {
        executor.execute(() -> {
            for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                scheduler.cancel(execution.workId);
            }
            removeWork(config, workDatabase, list);
        });
    }

    public static void removeWork(WorkConfig config, WorkDatabase workDatabase, List<WorkScheduler> list) {
        // A null or empty scheduler list returns at once, with no database access and nothing
        // marked scheduled.
        if (list != null && list.size() != 0) {
            WorkSpecStore workSpecs = workDatabase.read();
            // Reads and markScheduled writes share one transaction, so the stored timestamps match
            // the lists dispatched; endTransaction in finally rolls back if any step throws before
            // setTransactionSuccessful.
            workDatabase.beginTransaction();
            List<WorkSpecRecord> eligibleWork;
            List<WorkSpecRecord> allEligibleWork;
            try {
                List<WorkSpecRecord> contentUriWork = workSpecs.contentUriWork();
                setLastEnqueueTime(workSpecs, config.clock, contentUriWork);
                // config.schedulerLimit goes to the eligible query, and the content-URI specs are
                // appended afterwards, so limited-slot schedulers get both groups in one array.
                eligibleWork = workSpecs.eligibleWork(config.schedulerLimit);
                setLastEnqueueTime(workSpecs, config.clock, eligibleWork);
                eligibleWork.addAll(contentUriWork);
                // This list is read with no limit argument and is not stamped here.
                allEligibleWork = workSpecs.allEligibleWork();
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            if (eligibleWork.size() > 0) {
                WorkSpecRecord[] eligibleArray = (WorkSpecRecord[]) eligibleWork.toArray(new WorkSpecRecord[eligibleWork.size()]);
                for (WorkScheduler next : list) {
                    // Limited-slot schedulers get the merged eligible array, the others get
                    // allEligibleWork, so each scheduler receives at most one of the two arrays.
                    if (next.hasLimitedSlots()) {
                        next.schedule(eligibleArray);
                    }
                }
            }
            if (allEligibleWork.size() > 0) {
                WorkSpecRecord[] allEligibleArray = (WorkSpecRecord[]) allEligibleWork.toArray(new WorkSpecRecord[allEligibleWork.size()]);
                for (WorkScheduler next2 : list) {
                    if (!next2.hasLimitedSlots()) {
                        next2.schedule(allEligibleArray);
                    }
                }
            }
        }
    }

    /**
     * Reads the clock once so every spec in the list gets the same timestamp; an empty list skips
     * the clock read.
     */
    private static void setLastEnqueueTime(WorkSpecStore store, TimeSource clock, List<WorkSpecRecord> list) {
        if (list.size() > 0) {
            long now = clock.now();
            Iterator<WorkSpecRecord> it = list.iterator();
            while (it.hasNext()) {
                store.markScheduled(it.next().id, now);
            }
        }
    }
}
