/*
 * Defines a cancellation exception that records the task it belongs to and treats a missing task
 * as DefaultTask.INSTANCE when printing, comparing and hashing. A stack trace and copies exist
 * only when DebugSettings reports debug mode; otherwise the trace is empty and createCopy returns
 * null.
 */
package o;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableError {

    /**
     * May be null; every reader substitutes DefaultTask.INSTANCE, so null and the default task
     * behave alike.
     */
    private final transient Task job;

    public JobCancellationException(String str, Throwable th, Task job) {
        super(str);
        this.job = job;
        // initCause may run only once per throwable and super(str) leaves the cause unset, so it
        // is set here only when one is given.
        if (th != null) {
            initCause(th);
        }
    }

    // Stack traces are only captured in debug mode.
    @Override
    public final Throwable fillInStackTrace() {
        if (DebugSettings.isEnabled()) {
            return super.fillInStackTrace();
        }
        // Outside debug mode the trace becomes an empty array, skipping the cost of walking the
        // stack.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final Throwable createCopy() {
        if (!DebugSettings.isEnabled()) {
            return null;
        }
        String message = getMessage();
        Checks.checkNotNull(message);

        Task task = job;
        if (task == null) {
            task = DefaultTask.INSTANCE;
        }
        // The copy keeps the message, takes this exception as its cause and always gets a non-null
        // task.
        return new JobCancellationException(message, this, task);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("; job=");
        Task task = job;
        if (task == null) {
            task = DefaultTask.INSTANCE;
        }
        stringBuilder.append(task);
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException other = (JobCancellationException) obj;
        // Equal only when message, task and cause all match, with a null job read as the default
        // task on both sides.
        if (Checks.areEqual(other.getMessage(), getMessage())) {
            Task otherJob = other.job;
            if (otherJob == null) {
                otherJob = DefaultTask.INSTANCE;
            }
            Task ownJob = job;
            if (ownJob == null) {
                ownJob = DefaultTask.INSTANCE;
            }
            if (Checks.areEqual(otherJob, ownJob) && Checks.areEqual(other.getCause(), getCause())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        Checks.checkNotNull(message);
        int hashCode = message.hashCode();

        Task task = job;
        if (task == null) {
            task = DefaultTask.INSTANCE;
        }
        // Example: message hash 1, task hash 2 and no cause give 31*(31*1+2)+0 = 1023.
        int hashCode2 = (31 * (31 * hashCode + (task != null ? task.hashCode() : 0))) + (getCause() != null ? getCause().hashCode() : 0);
        return hashCode2;
    }
}
