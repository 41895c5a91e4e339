/*
 * Holds one message with its type, payload, target handler and position until send hands it to the
 * Callback given at construction. A scheduler can be sent only once.
 */
package o;

import android.os.Looper;

public final class MessageScheduler {
    private boolean canceled;
    int messageType;
    boolean sent;
    boolean processed;
    boolean delivered;
    Object payload;
    private final Callback sender;
    final Handler target;
    final PlaybackTimeline timeline;
    Looper looper;
    private final TimeProvider clock;
    int index;
    long position;
    boolean allowUnsetPosition;

    public MessageScheduler(Callback callback, Handler handler, PlaybackTimeline timeline, int index, TimeProvider clock, Looper looper) {
        this.sender = callback;
        this.target = handler;
        this.timeline = timeline;
        this.looper = looper;
        this.clock = clock;
        this.index = index;
        // The position starts at this sentinel. send rejects it with IllegalArgumentException once
        // allowUnsetPosition is cleared.
        this.position = -9223372036854775807L;
        this.allowUnsetPosition = true;
    }

    public final MessageScheduler send() {
        // A second send throws IllegalStateException. sent is set before the callback runs, so a
        // send re-entered from onSchedule fails too.
        if (!this.sent) {
            if (this.position != -9223372036854775807L || this.allowUnsetPosition) {
                this.sent = true;
                this.sender.onSchedule(this);
                return this;
            }
            throw new IllegalArgumentException();
        }
        throw new IllegalStateException();
    }

    public final boolean isDone() {
        // only takes the monitor once, the answer is always false
        synchronized (this) {
        }
        return false;
    }

    public static interface Callback {
        public void onSchedule(MessageScheduler message);
    }

    public static interface Handler {
        public void onResult(int type, Object payload) throws MessageException;
    }

}
