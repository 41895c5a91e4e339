/*
 * Encodes a channel operation's outcome as a plain Object: any value that is not a Failure counts
 * as success, a Failure marks a failed attempt, and its Closed subclass marks a closed channel
 * with an optional cause. The static helpers inspect such raw values directly, while the
 * OperationResult wrapper adds value-based equality, hashing and printing.
 */
package o;

public final class OperationResult<T> {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Shared Failure returned by failure(); it is not a Closed, so exceptionOrNull gives null for
     * it.
     */
    private static final Failure FAILURE = new Failure();
    public final Object value;

    public static final Failure failure() {
        return FAILURE;
    }

    private OperationResult(Object value) {
        this.value = value;
    }

    /**
     * A null value counts as success, since null is not an instance of Failure.
     */
    public static final boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }

    public static final boolean isClosed(Object value) {
        return value instanceof Closed;
    }

    /**
     * Both Failure and Closed yield null, so a successful null is indistinguishable here from a
     * failure.
     */
    public static final Object getOrNull(Object value) {
        if (!(value instanceof Failure)) {
            return value;
        }
        return null;
    }

    /**
     * A cause comes back only for Closed, while success values, plain Failure and a Closed with a
     * null exception all give null.
     */
    public static final Throwable exceptionOrNull(Object value) {
        Closed closed;
        if (value instanceof Closed) {
            closed = (Closed) value;
        } else {
            closed = null;
        }
        if (closed != null) {
            return closed.exception;
        }
        return null;
    }

    public static final class Closed extends Failure {
        public final Throwable exception;

        public Closed(Throwable throwable) {
            this.exception = throwable;
        }

        @Override // java.lang.Object
        public final boolean equals(Object object) {
            // Two Closed instances are equal when their causes are equal, including both null,
            // whereas plain Failure keeps identity equality.
            return (object instanceof Closed) && Equality.areEqual(this.exception, ((Closed) object).exception);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            Throwable throwable = this.exception;
            if (throwable != null) {
                return throwable.hashCode();
            }
            return 0;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Closed(" + this.exception + ')';
        }
    }

    public static class Failure {
        @Override // java.lang.Object
        public String toString() {
            return "Failed";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public final String toString() {
        Object object = this.value;
        if (object instanceof Closed) {
            return ((Closed) object).toString();
        }
        return "Value(" + object + ')';
    }

    public final boolean equals(Object object) {
        Object current = this.value;
        if (!(object instanceof OperationResult)) {
            return false;
        }
        if (!Equality.areEqual(current, ((OperationResult) object).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object object = this.value;
        if (object == null) {
            return 0;
        }
        return object.hashCode();
    }

    public static final OperationResult wrap(Object value) {
        return new OperationResult<>(value);
    }

    // Results are passed around unwrapped; this only returns the raw value.
    public static <T> Object create(Object value) {
        return value;
    }
}
