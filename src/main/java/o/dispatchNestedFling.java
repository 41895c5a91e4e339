/*
 * State holder wiring a listener to a NestedScrollingChild3 and a getNestedScrollingParentForType,
 * with two getPathStrategy queues, one of scheduleListenerRetry values and one of Longs, and three
 * timestamps that start unset. The static asInterface keeps only the last entry of a queue and
 * returns it.
 */
package o;

final class dispatchNestedFling {
    final NestedScrollingChild3 AudioAttributesCompatParcelizer;
    final getPathStrategy<scheduleListenerRetry> AudioAttributesImplApi21Parcelizer;
    final NestedScrollingChild3.Info AudioAttributesImplApi26Parcelizer;
    final obtainAndCheckReceiverPermission IconCompatParcelizer;
    final getPathStrategy<Long> RemoteActionCompatParcelizer;
    long asBinder;
    long asInterface;
    long lastTimeUs;
    long getDefaultImpl;
    final getDefaultImpl onTransact;
    final getNestedScrollingParentForType read;
    scheduleListenerRetry write;

    /**
     * Callback notified through onTransact: a no-argument signal, a signal with two longs and a
     * flag, and a scheduleListenerRetry value.
     */
    interface getDefaultImpl {
        void asBinder();

        void asBinder(long j, long j2, boolean z);

        void onTransact(scheduleListenerRetry value);
    }

    public dispatchNestedFling(getDefaultImpl listener, NestedScrollingChild3 child, getNestedScrollingParentForType read) {
        this.onTransact = listener;
        this.AudioAttributesCompatParcelizer = child;
        this.read = read;
        this.AudioAttributesImplApi26Parcelizer = new NestedScrollingChild3.Info();
        this.AudioAttributesImplApi21Parcelizer = new getPathStrategy<>();
        this.RemoteActionCompatParcelizer = new getPathStrategy<>();
        this.IconCompatParcelizer = new obtainAndCheckReceiverPermission();
        // Timestamps start out unset.
        this.asBinder = -9223372036854775807L;
        // Starts as IDENTITY rather than null.
        this.write = scheduleListenerRetry.IDENTITY;
        this.asInterface = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
    }

    // Drops all queued entries but the last one and returns it.
    static <T> T asInterface(getPathStrategy<T> strategy) {
        if (strategy.asInterface() > 0) {
            while (strategy.asInterface() > 1) {
                strategy.remove();
            }
            return strategy.remove();
        }
        // An empty queue is a caller error and throws IllegalArgumentException instead of
        // returning null.
        throw new IllegalArgumentException();
    }
}
