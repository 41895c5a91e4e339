/*
 * Fetches the item's data source on the IO dispatcher, then rebuilds playback for the holder. If
 * the source is null it returns early and changes nothing. Otherwise it tears down the old player,
 * cancels the pending job and builds a media source from the item's url. It then builds and
 * configures an ExoPlayer, attaches a HolderTransactReceiver and stores the player in the holder.
 */
package o

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HolderFlowCoroutine(
    private val holder: ChildViewHolderState,
    private val config: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Filled by HolderSuspendLambda during withContext and read only after it returns.
        val transact = Ref.ObjectRef<AudioSource?>()

        val suspendLambda = HolderSuspendLambda(transact, holder)
        withContext(Dispatchers.IO, suspendLambda)
        // With no data source, the existing player and pending job are left untouched.
        if (transact.element == null) {
            return
        }
        // Drop the previous player before building a new one
        if (holder.player != null) {
            holder.player!!.addMenuProvider()
            holder.player!!.addContentView()
            holder.player = null
        }
        holder.pendingJob?.cancel()
        holder.pendingJob = null
        val mediaplayerId = ItemDataSource.Factory()
        val item = holder.item!!
        mediaplayerId.item = item
        // Reads holder.item on each call, not the item captured above, and throws if the
        // repository returns null.
        val dataSourceInvalidationReceiver = {
            holder.repository.getDataSource(
                holder.item!!,
            )!!
        }
        mediaplayerId.sourceProvider = dataSourceInvalidationReceiver
        val sourceFactory = FileMediaSource.Factory(mediaplayerId, DefaultExtractorsProvider())
        val itemBuilder = PlaybackItem.Builder()
        val url = holder.item!!.url
        // A null url gives a null uri instead of a parse error.
        itemBuilder.uri = if (url != null) Uri.parse(url) else null
        val audioUrl = sourceFactory.createMediaSource(itemBuilder.build())
        val context = holder.context
        val peekAudioBroadcaster = ExoPlayer.Builder(context).build()
        peekAudioBroadcaster.addOnPictureInPictureModeChangedListener()
        peekAudioBroadcaster.addOnTrimMemoryListener()
        // With no attributes on the holder, usage and contentType both default to 1.
        val attributes = holder.audioAttributes
            ?: PlaybackAttributes.Builder()
                .apply {
                    usage = 1
                    contentType = 1
                }
                .build()
        peekAudioBroadcaster.e1(attributes, false)
        peekAudioBroadcaster.asInterface(true)
        peekAudioBroadcaster.asInterface(audioUrl)

        // Start position from the item, 0 when it is missing or NaN
        val estimatedDurationViaBook = holder.item
            ?.startPosition?.toDouble()
            ?.takeIf { !it.isNaN() } ?: 0.0
        // toLong truncates, so a start position of 1500.7 becomes 1500.
        peekAudioBroadcaster.asBinder(estimatedDurationViaBook.toLong())
        peekAudioBroadcaster.asBinder(HolderTransactReceiver(holder, config))
        peekAudioBroadcaster.addOnContextAvailableListener()
        // Assigned last, so holder.player stays null if any earlier step throws.
        holder.player = peekAudioBroadcaster
    }
}
