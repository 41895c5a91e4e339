/*
 * Keeps a process-wide map from wake locks to string tags; weak keys let an entry disappear once
 * its wake lock is garbage-collected.
 */
package o;

import android.os.PowerManager;

import java.util.WeakHashMap;

final class WakeLockTags {
    public static final WakeLockTags INSTANCE = new WakeLockTags();
    private static final WeakHashMap<PowerManager.WakeLock, String> tags = new WeakHashMap<>();

    private WakeLockTags() {
    }

    public static WeakHashMap<PowerManager.WakeLock, String> getTags() {
        return tags;
    }
}
