/*
 * Models the outcome of a constraint check as two result kinds: one shared value for success and a
 * value object carrying an integer reason for failure. Both subclasses reach the private
 * constructor through the byte-taking one, which ignores its argument.
 */
package app;

public abstract class ConstraintResult {
    private ConstraintResult() {
    }

    public ConstraintResult(byte b) {
        this();
    }

    public static final class Met extends ConstraintResult {
        /**
         * Met has no fields and no equals override, so callers compare against this single
         * instance.
         */
        public static final Met INSTANCE = new Met();

        private Met() {
            super((byte) 0);
        }
    }

    public static final class NotMet extends ConstraintResult {
        public final int reason;

        public NotMet(int reason) {
            super((byte) 0);
            this.reason = reason;
        }

        @Override
        public final String toString() {
            return new StringBuilder("ConstraintsNotMet(reason=").append(this.reason).append(')').toString();
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.reason);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintResult.NotMet)) {
                return false;
            }
            ConstraintResult.NotMet other = (ConstraintResult.NotMet) obj;
            return this.reason == other.reason;
        }
    }
}
