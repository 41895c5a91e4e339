/*
 * Returns the app's no-backup files directory, null-checking both the context and the returned
 * File.
 */
package o;

import android.content.Context;

import java.io.File;

public final class NoBackupDirs {
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private Holder() {
        }

        public static final File getNoBackupFilesDir(Context context) {
            NullChecks.checkParameterNotNull(context, "");
            // Files kept here are excluded from automatic backup.
            File noBackupFilesDir = context.getNoBackupFilesDir();
            NullChecks.checkValueNotNull(noBackupFilesDir, "");
            return noBackupFilesDir;
        }
    }
}
