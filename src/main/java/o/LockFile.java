/*
 * Holds a lock-file path made of the given path plus ".lck", and a channel field the constructor
 * leaves unset.
 */
package o;

import java.nio.channels.FileChannel;

public final class LockFile {
    FileChannel channel;
    final String lockPath;

    public LockFile(final String s) {
        Checks.checkNotNull((Object)s, "");
        this.lockPath = s + ".lck";
    }
}
