/*
 * Shares one playback HandlerThread and its Looper among several callers by reference counting.
 * The first acquire starts the thread, later acquires reuse its looper, and the release that
 * brings the count to zero quits the thread. All three fields change only under one lock object,
 * so each acquire must be balanced by exactly one release.
 */
package o;

import android.os.HandlerThread;
import android.os.Looper;

final public class PlaybackLooperProvider {
    private final Object lock = new Object();
    private HandlerThread handlerThread = null;
    private int refCount = 0;
    private Looper looper = null;

    public PlaybackLooperProvider() {
        this((byte) 0);
    }

    private PlaybackLooperProvider(byte b) {
    }

    public final Looper acquire() {
        Looper result;
        synchronized (this.lock) {
            if (this.looper == null) {
                // A null looper with a nonzero count or a leftover thread means the fields are out
                // of step, so this throws instead of starting a second thread.
                if (this.refCount != 0 || this.handlerThread != null) {
                    throw new IllegalStateException();
                }
                HandlerThread thread = new HandlerThread("ExoPlayer:Playback", -16);
                this.handlerThread = thread;
                thread.start();
                this.looper = this.handlerThread.getLooper();
            }
            this.refCount++;
            result = this.looper;
        }
        return result;
    }

    public final void release() {
        synchronized (this.lock) {
            int i = this.refCount;
            // Releasing more often than acquiring throws. When the count was 1, it becomes 0 and
            // the thread is cleared, so the next acquire starts a fresh one.
            if (i <= 0) {
                throw new IllegalStateException();
            }
            this.refCount = i - 1;
            if (i == 1) {
                HandlerThread thread = this.handlerThread;
                if (thread != null) {
                    thread.quit();
                    this.handlerThread = null;
                    this.looper = null;
                }
            }
        }
    }
}
