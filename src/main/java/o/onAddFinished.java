package o;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valnotra.common.utils.download.DownloadWorker;

import okhttp3.OkHttpClient;

/**
 * Worker factory that gives DownloadWorker the OkHttpClient and crash provider passed to its
 * constructor.
 */
public final class onAddFinished extends maplambda0 {
    private final OkHttpClient okHttpClient;

    private final hasAnyOfTheFlags crashlyticsProvider;

    public onAddFinished(OkHttpClient okHttpClient, hasAnyOfTheFlags crashlyticsProvider) {
        accessgetBookshelfViewModel.onTransact(okHttpClient, "");
        accessgetBookshelfViewModel.onTransact(crashlyticsProvider, "");
        this.okHttpClient = okHttpClient;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public final postDispatchRunnable createWorker(Context context, String str, WorkerParameters workerParameters) {
        accessgetBookshelfViewModel.onTransact(context, "");
        accessgetBookshelfViewModel.onTransact(str, "");
        accessgetBookshelfViewModel.onTransact(workerParameters, "");
        // Only the exact DownloadWorker class name matches; any other name gets null, so this
        // factory builds no other worker.
        if (accessgetBookshelfViewModel.onTransact((Object) str, (Object) DownloadWorker.class.getName())) {
            return (postDispatchRunnable) new DownloadWorker(context, workerParameters, this.okHttpClient, this.crashlyticsProvider);
        }
        return null;
    }
}
