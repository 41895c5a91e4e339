/*
 * Runnable that marks a scheduled job as finished on its service, so the call can be posted
 * elsewhere.
 */
package o;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishedRunnable implements Runnable {

    private JobInfoSchedulerService scheduler;
    private JobParameters params;

    public JobFinishedRunnable(JobInfoSchedulerService scheduler, JobParameters params) {
        this.scheduler = scheduler;
        this.params = params;
    }

    @Override
    public final void run() {
        // Passing false tells the system not to reschedule this job.
        scheduler.jobFinished(params, false);
    }
}
