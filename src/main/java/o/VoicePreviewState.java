/*
 * Models the state of a voice preview as a closed set of values: a shared Idle value, and
 * Preparing and Playing values that each carry a voice id. Value equality lets callers compare
 * states directly. Two Preparing states, or two Playing states, with equal ids are
 * interchangeable, while states of different kinds are never equal.
 */
package o;

public abstract class VoicePreviewState {
    private VoicePreviewState() {}

    /**
     * Every nested state calls this constructor with a zero byte; the byte is ignored and only
     * routes to the private no-argument constructor.
     */
    public VoicePreviewState(byte b) {
        this();
    }

    public static final class Idle
    extends VoicePreviewState {
        /**
         * Idle's constructor is private, so this is the instance callers reach; equals still
         * accepts any Idle, so identity is not required.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((byte) 0);
        }

        @Override
        public final String toString() {
            return "Idle";
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Idle)) {
                return false;
            }
            Idle other = (Idle)object;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash matches equals, which treats every Idle as equal to every other.
            return -2120754492;
        }
    }

    public static final class Playing
    extends VoicePreviewState {
        private final String voiceId;

        public Playing(String voiceId) {
            super((byte) 0);
            this.voiceId = voiceId;
        }

        @Override
        public final String toString() {
            String voiceId = this.voiceId;
            String prefix = "Playing(voiceId=";
            String suffix = ")";
            StringBuilder builder = new StringBuilder(prefix);
            String result = builder.append(voiceId).append(suffix).toString();
            return result;
        }

        @Override
        public final int hashCode() {
            // Hashing dereferences voiceId, so it must be non-null here, even though equals
            // compares ids with a null-tolerant check.
            return this.voiceId.hashCode();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Playing)) {
                return false;
            }
            Playing other = (Playing)object;
            // Only the voice id is compared; because of the instanceof test above, a Playing never
            // equals a Preparing with the same id.
            return !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.voiceId, (Object) other.voiceId) ? false : true;
        }
    }

    public static final class Preparing
    extends VoicePreviewState {
        public final String voiceId;

        public Preparing(String voiceId) {
            super((byte) 0);
            this.voiceId = voiceId;
        }

        @Override
        public final String toString() {
            String voiceId = this.voiceId;
            String prefix = "Preparing(voiceId=";
            String suffix = ")";
            StringBuilder builder = new StringBuilder(prefix);
            String result = builder.append(voiceId).append(suffix).toString();
            return result;
        }

        @Override
        public final int hashCode() {
            return this.voiceId.hashCode();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Preparing)) {
                return false;
            }
            Preparing other = (Preparing)object;
            return !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.voiceId, (Object) other.voiceId) ? false : true;
        }
    }
}
