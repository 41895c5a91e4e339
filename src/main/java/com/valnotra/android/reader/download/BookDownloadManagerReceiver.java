package com.valnotra.android.reader.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnotra.reader.bookshelf.BookshelfViewModel;
import com.valnotra.reader.common.BookViewModel;

import kotlin.Lazy;

import o.MergedDataBinderMapper;
import o.findIncludeIndex;
import o.getSystemWindowInsets;
import o.load;
import o.setAccessibilityPaneTitle;
import o.setIds;
import o.setReferencedIds;
import o.unbind;

/**
 * Reacts only to download-complete broadcasts. Every dependency is resolved through this
 * receiver's getKoin, so the receiver itself is the lookup owner.
 */
public final class BookDownloadManagerReceiver extends BroadcastReceiver implements findIncludeIndex {
    private final Lazy bookViewModel;
    private final Lazy bookshelfViewModel;
    private final Lazy downloadManager;
    private final Lazy logger;
    private final Lazy errorReporter;

    /**
     * Each dependency is wrapped in a Lazy, so constructing the receiver resolves nothing. A
     * broadcast with another action or without a download id never touches them.
     */
    public BookDownloadManagerReceiver() {
        findIncludeIndex koinOwner = this;
        unbind platformTools = unbind.getDefaultImpl;
        bookViewModel = setAccessibilityPaneTitle.asInterface(unbind.getDefaultImpl(),
                new BookDownloadManagerReceiver$bookViewModel(koinOwner));
        platformTools = unbind.getDefaultImpl;
        bookshelfViewModel = setAccessibilityPaneTitle.asInterface(unbind.getDefaultImpl(),
                new BookDownloadManagerReceiver$bookshelfViewModel(koinOwner));
        platformTools = unbind.getDefaultImpl;
        downloadManager = setAccessibilityPaneTitle.asInterface(unbind.getDefaultImpl(),
                new BookDownloadManagerReceiver$downloadManager(koinOwner));
        platformTools = unbind.getDefaultImpl;
        logger = setAccessibilityPaneTitle.asInterface(unbind.getDefaultImpl(),
                new BookDownloadManagerReceiver$logger(koinOwner));
        platformTools = unbind.getDefaultImpl;
        errorReporter = setAccessibilityPaneTitle.asInterface(unbind.getDefaultImpl(),
                new BookDownloadManagerReceiver$errorReporter(koinOwner));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (getSystemWindowInsets.asBinder((Object) intent.getAction(), (Object) "android.intent.action.DOWNLOAD_COMPLETE")) {
            // -1 is the fallback when the extra is absent, and such broadcasts are dropped.
            long downloadId = intent.getLongExtra("extra_download_id", -1L);
            if (downloadId != -1L) {
                DownloadManager manager = (DownloadManager) this.downloadManager.getValue();
                // 8 is DownloadManager.STATUS_SUCCESSFUL
                if (setReferencedIds.yL_(manager, downloadId, 8)) {
                    ((load) this.logger.getValue()).asInterface(this.getClass(), "downloadId: " + downloadId + ", status: STATUS_SUCCESSFUL");
                    ((BookshelfViewModel) this.bookshelfViewModel.getValue()).handleDownloadedBook(context, downloadId);
                } else {
                    // Every outcome other than status 8 lands here. The message is logged and
                    // reported, then a separate exception is reported, and the book tied to this
                    // download id is marked deleted.
                    String message = setReferencedIds.e1(downloadId, "STATUS_FAILED",
                            setReferencedIds.yN_((DownloadManager) this.downloadManager.getValue(), downloadId));
                    ((load) this.logger.getValue()).asInterface(this.getClass(), message);
                    ((setIds) this.errorReporter.getValue()).asInterface(this.getClass(), message);
                    ((setIds) this.errorReporter.getValue()).onTransact(new Exception("BookDownloadManagerReceiver. Book downloading failed."));
                    ((BookViewModel) this.bookViewModel.getValue()).markBookAsDeletedByDownloadId(downloadId);
                }
            }
        }
    }

    /**
     * Returns the same object for any receiver instance. The lazy resolvers use it when this owner
     * is not a checkAndCastToBindingComponent.
     */
    @Override
    public final MergedDataBinderMapper getKoin() {
        unbind platformTools = unbind.getDefaultImpl;
        return unbind.onTransact().getDefaultImpl();
    }
}
