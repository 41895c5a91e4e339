/*
 * Singleton that returns the directory from Context.getNoBackupFilesDir, whose files are excluded
 * from automatic backup. It passes the context and the returned File through
 * accessgetBookshelfViewModel checks before handing the File out.
 */
package o;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    private NoBackupDirProvider() {
    }

    public final File noBackupDir(Context context) {
        accessgetBookshelfViewModel.onTransact(context, "");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        accessgetBookshelfViewModel.checkNotNullResult(noBackupFilesDir, "");
        return noBackupFilesDir;
    }
}
