package o;

import android.content.Context;

import java.io.File;

final class DiskUsage {
    final Context context;

    // Total size in bytes of a file, or of all files below a directory
    static long totalSize(File file) {
        long j = 0;
        if (!file.isDirectory()) {
            // File.length() gives 0 for a path that does not exist.
            return file.length();
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error, and such a directory counts as 0 bytes.
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                j += totalSize(listFiles[i]);
            }
        }
        return j;
    }

    DiskUsage(Context context) {
        this.context = context;
    }
}
