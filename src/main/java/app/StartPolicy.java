/*
 * Chooses, from a stream of subscriber counts, which start commands a shared stream receives. The
 * nested Companion, also reachable through DEFAULT, hands out the shared eager and lazy policies
 * and builds while-subscribed policies.
 */
package app;

public abstract interface StartPolicy {
    public static final Companion DEFAULT = Companion.INSTANCE;

    public abstract Stream<StartCommand> commandsFor(StateStream<Integer> subscriptionCount);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Both policies are created once, when the class loads, and every call returns the same
         * instance.
         */
        private static final StartPolicy EAGER = (StartPolicy)new EagerStartPolicy();
        private static final StartPolicy LAZY = (StartPolicy)new LazyStartPolicy();

        private Companion() {
        }

        public static StartPolicy eager() {
            return EAGER;
        }

        public static StartPolicy lazy() {
            return LAZY;
        }

        // Bits of defaultsMask select the default for the matching argument
        public static StartPolicy whileSubscribed(long stopTimeoutMillis, long replayExpirationMillis, int defaultsMask) {
            // Bit 1 selects a stop timeout of 0 and bit 2 a replay expiration of Long.MAX_VALUE.
            // Mask 3 ignores both arguments, and mask 0 uses both.
            long stopTimeoutMillis2 = (defaultsMask & 1) != 0 ? 0L : stopTimeoutMillis;
            long replayExpirationMillis2 = (defaultsMask & 2) != 0 ? Long.MAX_VALUE : replayExpirationMillis;
            return (StartPolicy)new WhileSubscribedStartPolicy(stopTimeoutMillis2, replayExpirationMillis2);
        }
    }
}
