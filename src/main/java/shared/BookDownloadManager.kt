package shared

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnotra.common.utils.download.DownloadFailureReason
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import o.DownloadFailureListener
import o.DownloadWorkTags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The book downloads of the session: each runs as DownloadWorker work tagged with the book's
 * external id (DownloadWorkTags.tagFor); the repository enqueues them, the bookshelf screens watch
 * and cancel them here.
 */
class BookDownloadManager(
    val scope: CoroutineScope,
    val workManager: WorkManager,
    private val crashlyticsProvider: CrashlyticsProvider,
) {
    // Work id of each book's latest download, by external id
    val workIds: MutableMap<Long, UUID> = ConcurrentHashMap()
    val workInfoJobs: MutableMap<UUID, Job> = ConcurrentHashMap()
    private val observers = ConcurrentHashMap<Pair<Long, Int>, Job>()
    // Told of every failed download, by the key each screen registers under
    val failureObservers: MutableMap<Int, DownloadFailureListener> = ConcurrentHashMap()

    // One observer per (book, observerId): a later call with the same pair replaces the earlier one
    fun addObserver(bookId: Long, observerId: Int, progress: DownloadListener) {
        val key = bookId to observerId
        observers.remove(key)?.cancel()
        observers[key] = scope.launch {
            workManager.getWorkInfosByTagFlow(DownloadWorkTags.tagFor(bookId)).collect { infos ->
                val info = infos.firstOrNull { !it.state.isFinished } ?: infos.lastOrNull() ?: return@collect
                when (info.state) {
                    WorkInfo.State.RUNNING -> progress.onProgress(bookId, bookId, info.progress.getInt("progress", 0))
                    WorkInfo.State.SUCCEEDED -> {
                        progress.onSuccess(bookId, bookId)
                        observers.remove(key)?.cancel()
                    }
                    WorkInfo.State.FAILED -> {
                        val reason = runCatching {
                            DownloadFailureReason.valueOf(info.outputData.getString("error_type").orEmpty())
                        }.getOrDefault(DownloadFailureReason.UNKNOWN)
                        progress.onFailed(bookId, bookId, reason)
                        observers.remove(key)?.cancel()
                    }
                    else -> Unit
                }
            }
        }
    }

    // Drops an observer whose row no longer shows the book
    fun removeObserver(bookId: Long, observerId: Int) {
        observers.remove(bookId to observerId)?.cancel()
    }

    fun cancelDownload(externalId: Long) {
        crashlyticsProvider.log(this::class.java, "Download cancelled: externalId=$externalId")
        workManager.cancelAllWorkByTag(DownloadWorkTags.tagFor(externalId))
        workIds.remove(externalId)?.let { workInfoJobs.remove(it)?.cancel() }
        observers.keys.filter { it.first == externalId }.forEach { observers.remove(it)?.cancel() }
    }
}
