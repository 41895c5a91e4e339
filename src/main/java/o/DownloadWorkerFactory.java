/*
 * Supplies WorkManager with a DownloadWorker built around the OkHttpClient and CrashlyticsProvider
 * passed in at construction, so every worker it creates shares those two objects; for any other
 * worker class name it returns null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.valnotra.common.utils.download.DownloadWorker;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import okhttp3.OkHttpClient;

public final class DownloadWorkerFactory extends WorkerFactory {
    private final OkHttpClient okHttpClient;

    private final CrashlyticsProvider crashlyticsProvider;

    public DownloadWorkerFactory(OkHttpClient okHttpClient, CrashlyticsProvider crashlyticsProvider) {
        Intrinsics.checkNotNullParameter(okHttpClient, "");
        Intrinsics.checkNotNullParameter(crashlyticsProvider, "");
        this.okHttpClient = okHttpClient;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(workerParameters, "");
        // Matches the fully qualified class name that WorkManager passes in, so the check keeps
        // working if DownloadWorker is renamed or moved.
        if (Intrinsics.areEqual((Object) str, (Object) DownloadWorker.class.getName())) {
            return new DownloadWorker(context, workerParameters, this.okHttpClient, this.crashlyticsProvider);
        }
        return null;
    }
}
