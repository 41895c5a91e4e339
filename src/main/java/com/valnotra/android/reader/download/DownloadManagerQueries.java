package com.valnotra.android.reader.download;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * What the platform DownloadManager holds about one download, as BookDownloadManagerReceiver reads
 * it: its status, the reason of a failure, and the line it logs.
 */
public final class DownloadManagerQueries {

    private DownloadManagerQueries() {
    }

    /** Whether the download with this id is known and has the given DownloadManager.STATUS_* value. */
    public static boolean hasStatus(DownloadManager manager, long downloadId, int status) {
        return readInt(manager, downloadId, DownloadManager.COLUMN_STATUS) == status;
    }

    /** The DownloadManager.COLUMN_REASON of the download, or -1 when the manager has no such download. */
    public static int reason(DownloadManager manager, long downloadId) {
        return readInt(manager, downloadId, DownloadManager.COLUMN_REASON);
    }

    public static String statusMessage(long downloadId, String status, int reason) {
        return "downloadId: " + downloadId + ", status: " + status + ", reason: " + reason;
    }

    private static int readInt(DownloadManager manager, long downloadId, String column) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow(column)) : -1;
        } finally {
            cursor.close();
        }
    }
}
