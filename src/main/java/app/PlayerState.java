/*
 * Models a player's lifecycle as a closed set of states. Idle, Preparing, Disabled and the
 * inactive Generic each have one shared instance; their equality depends only on type, and each
 * returns a fixed hash code. Playing and PausedState carry the Part in play. Playing also records
 * when it was created, so two Playing values for one part differ if they were made at different
 * milliseconds. isActive separates the Inactive branch and Disabled from all other states.
 */
package app;

public interface PlayerState {

    // Disabled and inactive states never count as active.
    default boolean isActive() {
        // Inactive is matched by type, so any implementation counts. Disabled is matched by
        // comparing against the shared instance, which holds because Disabled.equals accepts any
        // Disabled.
        return !(this instanceof Inactive) && !Checks.areEqual(this, Disabled.DISABLED);
    }

    /**
     * The private constructor leaves DISABLED as the only instance. equals compares by type, and
     * the constant hash code stays consistent with it.
     */
    public final class Disabled implements PlayerState {
        public static final Disabled DISABLED = new Disabled();

        public final String toString() {
            return "Disabled";
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Disabled);
        }

        public final int hashCode() {
            return 1860545491;
        }

        private Disabled() {
        }
    }

    /**
     * Idle is a singleton like Disabled, and the same equality and hash rules apply.
     */
    public final class Idle implements PlayerState {
        public static final Idle IDLE = new Idle();

        public final String toString() {
            return "Idle";
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Idle);
        }

        public final int hashCode() {
            return 336917675;
        }

        private Idle() {
        }
    }

    /**
     * Preparing is a singleton like Disabled, and the same equality and hash rules apply.
     */
    public final class Preparing implements PlayerState {
        public static final Preparing PREPARING = new Preparing();

        public final String toString() {
            return "Preparing";
        }

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Preparing);
        }

        public final int hashCode() {
            return 1021689229;
        }

        private Preparing() {
        }
    }

    /**
     * Two Playing values are equal only when the part and the creation timestamp both match.
     */
    final class Playing implements PlayerState {
        private final long updateTime;
        public final Part part;

        /**
         * Stamps the current wall-clock milliseconds. Entering Playing again for the same part at
         * a later millisecond therefore produces a value unequal to the earlier one.
         */
        public Playing(Part part) {
            this(part, System.currentTimeMillis());
        }

        public final String toString() {
            return "Playing(part=" + this.part + ", updateAt=" + this.updateTime + ")";
        }

        public final int hashCode() {
            // Combines the part hash and the timestamp, the same two fields equals compares. A
            // null part throws here.
            return (this.part.hashCode() * 31) + Long.hashCode(this.updateTime);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Playing)) {
                return false;
            }
            Playing playing = (Playing) obj;
            if (!Checks.areEqual(this.part, playing.part)) {
                return false;
            }
            return this.updateTime == playing.updateTime;
        }

        /**
         * Can only be reached through the public constructor, so callers cannot choose the
         * timestamp.
         */
        private Playing(Part part, long updateTime) {
            this.part = part;
            this.updateTime = updateTime;
        }
    }

    /**
     * Unlike Playing, this state compares only the part. Two pauses on the same part are therefore
     * equal.
     */
    public final class PausedState implements PlayerState {
        public final Part part;

        public PausedState(Part part) {
            this.part = part;
        }

        public final String toString() {
            return "Paused(part=" + this.part + ")";
        }

        public final int hashCode() {
            // A null part makes this throw.
            return this.part.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PausedState)) {
                return false;
            }
            if (!Checks.areEqual(this.part, ((PausedState) obj).part)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Any state that implements this interface reports false from isActive.
     */
    interface Inactive extends PlayerState {
        /**
         * Generic is a singleton like Disabled, and the same equality and hash rules apply.
         */
        final class Generic implements Inactive {
            public static final Generic GENERIC = new Generic();

            public final String toString() {
                return "Generic";
            }

            public final boolean equals(Object obj) {
                return this == obj || (obj instanceof Generic);
            }

            public final int hashCode() {
                return 949143770;
            }

            private Generic() {
            }
        }
    }
}
