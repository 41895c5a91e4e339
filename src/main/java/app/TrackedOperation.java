/*
 * Models the status of a tracked operation as a Result: in progress, success, or a failure
 * carrying a Throwable. IN_PROGRESS and SUCCESS are shared single instances, while each failure
 * gets its own Failure.
 */
package app;

public interface TrackedOperation {
    public static final Result.InProgress IN_PROGRESS = new Result.InProgress((byte) 0);
    public static final Result.Success SUCCESS = new Result.Success((byte) 0);

    public static abstract class Result {

        public static final class Failure extends Result {
            public final Throwable throwable;

            public Failure(Throwable th) {
                this.throwable = th;
            }

            @Override
            public final String toString() {
                // Shows the throwable's message, for example FAILURE (timeout); a null message
                // prints FAILURE (null).
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }

        public static final class Success extends Result {
            private Success() {
            }

            Success(byte b) {
                this();
            }

            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        /**
         * Package-private constructor, so Result subclasses can only be declared within package
         * app.
         */
        Result() {
        }

        public static final class InProgress extends Result {
            private InProgress() {
            }

            InProgress(byte b) {
                this();
            }

            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
    }
}
