/*
 * Handles DownloadManager completion broadcasts and routes each book download by its outcome. On
 * success it logs and passes the id to handleDownloadedBook; otherwise it logs the reason, reports
 * to the crash reporter and marks the book deleted by download id. Its five collaborators are Lazy
 * values built in the constructor from the sibling Function0 classes, so nothing is resolved from
 * Koin until onReceive first reads it.
 */
package com.valnotra.android.reader.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnotra.reader.bookshelf.BookshelfViewModel;
import com.valnotra.reader.common.BookViewModel;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.logs.LogsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class BookDownloadManagerReceiver extends BroadcastReceiver implements KoinComponent {
    private final Lazy bookViewModel;
    private final Lazy bookshelfViewModel;
    private final Lazy downloadManager;
    private final Lazy logger;
    private final Lazy errorReporter;

    public BookDownloadManagerReceiver() {
        // Each supplier gets this as owner; since this class is not a KoinScopeComponent, every
        // lookup goes to the root scope of the Koin returned by getKoin.
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        bookViewModel = LazyKt.lazy(platformTools.defaultLazyMode(),
                new BookDownloadManagerReceiver$bookViewModel(this));
        bookshelfViewModel = LazyKt.lazy(platformTools.defaultLazyMode(),
                new BookDownloadManagerReceiver$bookshelfViewModel(this));
        downloadManager = LazyKt.lazy(platformTools.defaultLazyMode(),
                new BookDownloadManagerReceiver$downloadManager(this));
        logger = LazyKt.lazy(platformTools.defaultLazyMode(),
                new BookDownloadManagerReceiver$logger(this));
        errorReporter = LazyKt.lazy(platformTools.defaultLazyMode(),
                new BookDownloadManagerReceiver$errorReporter(this));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual tolerates a null action, so an intent without one is simply ignored.
        if (Intrinsics.areEqual(intent.getAction(), DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 is the default for a missing extra, and such intents are dropped by the next
            // check.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            if (downloadId != -1L) {
                DownloadManager manager = (DownloadManager) this.downloadManager.getValue();
                // Every case in which hasStatus is false is treated as a failure.
                if (DownloadManagerQueries.hasStatus(manager, downloadId, DownloadManager.STATUS_SUCCESSFUL)) {
                    ((LogsProvider) this.logger.getValue()).log(this.getClass(), "downloadId: " + downloadId + ", status: STATUS_SUCCESSFUL");
                    ((BookshelfViewModel) this.bookshelfViewModel.getValue()).handleDownloadedBook(context, downloadId);
                } else {
                    // One message built from the queried reason goes to both the log and the crash
                    // reporter, then a generic exception is reported, and the book is marked
                    // deleted last.
                    String message = DownloadManagerQueries.statusMessage(downloadId, "STATUS_FAILED",
                            DownloadManagerQueries.reason((DownloadManager) this.downloadManager.getValue(), downloadId));
                    ((LogsProvider) this.logger.getValue()).log(this.getClass(), message);
                    ((CrashlyticsProvider) this.errorReporter.getValue()).log(this.getClass(), message);
                    ((CrashlyticsProvider) this.errorReporter.getValue()).reportException(new Exception("BookDownloadManagerReceiver. Book downloading failed."));
                    ((BookViewModel) this.bookViewModel.getValue()).markBookAsDeletedByDownloadId(downloadId);
                }
            }
        }
    }

    /**
     * Returns the same object for any receiver instance. The lazy resolvers use it when this owner
     * is not a KoinScopeComponent.
     */
    @Override
    public final Koin getKoin() {
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        return platformTools.defaultContext().get();
    }
}
