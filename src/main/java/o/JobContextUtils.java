/*
 * Helpers for finding and checking the WorkJob stored in a context under WorkJob.KEY. Contexts
 * without a job count as active for isActive, while getJob rejects them.
 */
package o;

final class JobContextUtils {
    /**
     * Both arguments are ignored; the handle is always created with a null parent.
     */
    public static JobHandle createEmptyJob(WorkJob job, int i) {
        return JobCreator.create(null);
    }

    public static final JobHandle createJobHandle(WorkJob parent) {
        return (JobHandle)new JobHandleImpl(parent);
    }

    public static final boolean isActive(fixPrefixAlignment coroutineContext) {
        WorkJob job = (WorkJob)coroutineContext.get((fixPrefixAlignment.getDefaultImpl)WorkJob.KEY);
        boolean active;
        // With no job in the context the result is true, so job-less contexts never report
        // cancellation here.
        if (job != null) {
            active = job.isActive();
        } else {
            active = true;
        }
        return active;
    }

    public static final void ensureActive(WorkJob job) {
        if (!job.isActive()) {
            // Throws the job's own cancellation exception instead of a generic one, so callers see
            // why it stopped.
            throw job.cancellationException();
        }
    }

    public static final WorkJob getJob(fixPrefixAlignment coroutineContext) {
        WorkJob job = (WorkJob)coroutineContext.get((fixPrefixAlignment.getDefaultImpl)WorkJob.KEY);
        if (job == null) {
            // The message includes the context's string form to show what was searched.
            throw new IllegalStateException("Current context doesn't contain Job in it: ".concat(String.valueOf(coroutineContext)).toString());
        } else {
            return job;
        }
    }
}
