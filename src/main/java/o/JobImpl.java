/*
 * Job that completes on cancellation and records, once at construction, whether any ancestor job
 * handles exceptions. The constructor first links to the parent and then walks the parent-handle
 * chain upward. completeWithError completes the job with a FailedState wrapping the throwable.
 */
package o;

public class JobImpl extends JobBase implements Completable {
    private final boolean handlesException;

    @Override
    public final boolean handlesException() {
        return this.handlesException;
    }

    public JobImpl(JobHandle parent) {
        super(true);
        // initParent must run first, because the walk below starts from the parent handle it sets.
        initParent(parent);
        this.handlesException = checkParentHandles();
    }

    // True if any job up the parent chain handles exceptions.
    private final boolean checkParentHandles() {
        ChildHandle parentHandle = getParentHandle();
        JobNode node;
        // Only ChildHandleNode handles lead further up; any other handle kind, or none, ends the
        // walk with false.
        if (parentHandle instanceof ChildHandleNode) {
            node = (ChildHandleNode) parentHandle;
        } else {
            node = null;
        }
        if (node != null) {
            JobBase job = node.getJob();
            if (job != null) {
                do {
                    // The walk stops at the first ancestor that reports true.
                    if (job.handlesException()) {
                        return true;
                    }
                    ChildHandle nextHandle = job.getParentHandle();
                    JobNode nextNode;
                    if (nextHandle instanceof ChildHandleNode) {
                        nextNode = (ChildHandleNode) nextHandle;
                    } else {
                        nextNode = null;
                    }
                    if (nextNode == null) {
                        return false;
                    }
                    job = nextNode.getJob();
                } while (job != null);
            }
        }
        return false;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }

    @Override
    public final boolean completeWithError(Throwable th) {
        // Returns tryComplete's result for the failed state.
        return tryComplete(new FailedState(th));
    }
}
