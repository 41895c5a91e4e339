package com.valnotra.reader.epub.core

import android.media.MediaPlayer
import android.os.Build
import android.text.TextUtils
import com.valnotra.reader.epub.core.utils.asByteArray
import com.valnotra.reader.epub.core.utils.toMills
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.getOnBackPressedDispatcher

class EpubMediaOverlayManager(
    private val book: EpubBook,
    private var onMediaOverlayActionListener: EpubOnMediaOverlayActionListener
) : EpubOnMediaOverlayReceiveActionListener {

    var onMediaOverlayRequestActionListener: EpubOnMediaOverlayRequestActionListener? = null

    private var smils: ArrayList<EpubSmilItem>? = null
    private var currentHref: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentSmilItem: EpubSmilItem? = null
    private var isPlayerActive: Boolean = false
    private var ignoreMediaOverlayPositionChanging = false
    private var playTimer: Timer? = null

    override fun onMediaOverlayPositionChanged(href: String) {
        // notifyCurrentActiveItem sets this just before highlighting an item. The next position
        // change is dropped once and the flag is cleared, so that change does not re-request
        // elements.
        if (ignoreMediaOverlayPositionChanging) {
            ignoreMediaOverlayPositionChanging = false
            return
        }

        // If the position has changed we must fetch the new list of smil items is matching
        // the target item href
        if (href != currentHref) {
            onMediaOverlayActionListener.onMediaOverlayStatusChanged(
                EpubMediaOverlayStatus.PREPARING
            )

            currentHref = href

            // Fetch smils list and notify bookview
            smils = book.fetchSmilsByHref(href)

            smils?.let {
                // Null refIds become empty strings, so positions stay aligned with smils.
                val refIds = it.map { smilItem -> smilItem.refId ?: "" }

                this.onMediaOverlayActionListener.onMediaOverlayIdsReceived(refIds)
            }

            // Request first element (WebView knows which one must be highlighted on startup)
            this.onMediaOverlayRequestActionListener?.onMediaOverlayFirstElementRequested()
        } else {
            // Already fetched the id list, we now check in the webview which one is the closest
            // and prepared for later use.
            if (!isPlayerActive) {
                // The media player is in init mode, let webview to find first item.
                this.onMediaOverlayRequestActionListener?.onMediaOverlayFirstElementRequested()
            } else {
                // The media player is active, check if the most accurate item has changed
                val refId = currentSmilItem?.refId
                // An active player without a refId is handled like a page with no known element.
                if (refId == null) {
                    onMediaOverlayClosestElementReceived(null)
                    return
                }
                this.onMediaOverlayRequestActionListener
                    ?.onMediaOverlayClosestElementRequested(refId)
            }
        }
    }

    override fun onMediaOverlayFirstElementReceived(refId: String?) {
        // If the current partial index cannot contain any known smil item,
        // nothing must be done.
        if (TextUtils.isEmpty(refId)) {
            return
        }

        currentSmilItem = findById(refId!!)

        if (currentSmilItem != null) {
            prepareSource()
        }
    }

    override fun onMediaOverlayClosestElementReceived(refId: String?) {
        refId?.let {
            // do nothing
        } ?: run {
            // The entire page must not contain any known item, go to the first value.
            release()
            this.onMediaOverlayRequestActionListener?.onMediaOverlayFirstElementRequested()
        }
    }

    fun playOrPause() {
        // With no player, isPlaying is not true, so play() is chosen.
        if (mediaPlayer?.isPlaying == true) {
            pause()
        } else {
            play()
        }
    }

    fun play() {
        // No valid smil has been found so far, wait for later position change to play
        if (currentSmilItem == null) {
            onMediaOverlayActionListener.onMediaOverlayStatusChanged(EpubMediaOverlayStatus.INVALID)
            return
        }

        isPlayerActive = true

        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
            getOnBackPressedDispatcher.IconCompatParcelizer(this, e.message ?: "")
            return
        }
        notifyCurrentActiveItem()
        handlePlaying()

        onMediaOverlayActionListener
            .onMediaOverlayStatusChanged(EpubMediaOverlayStatus.PLAYING)
    }

    fun pause() {
        mediaPlayer?.pause()
        releaseTimer()
        unHighlightActiveItem()

        onMediaOverlayActionListener
            .onMediaOverlayStatusChanged(EpubMediaOverlayStatus.PAUSED)
    }

    fun release() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }

        releaseTimer()

        isPlayerActive = false
        unHighlightActiveItem()
    }

    private fun prepareSource(function: () -> Unit = { }) {
        GlobalScope.launch {
            val mediaDataSource = withContext(Dispatchers.IO) {
                book.fetchSmilInputStream(currentSmilItem!!)?.asByteArray()
            }

            withContext(Dispatchers.Main) {
                mediaDataSource?.let {
                    // Any previous player is stopped and released first. release() also clears
                    // isPlayerActive and the highlight.
                    release()

                    val mp = MediaPlayer()
                    mp.reset()
                    mp.setDataSource(EpubMediaDataSource(it))
                    mp.prepareAsync()

                    mp.setOnPreparedListener {
                        // After preparation the player seeks to the item's clipBegin. READY and
                        // the callback only follow once the seek completes.
                        mp.seekTo(currentSmilItem?.let { currentSmilItem -> seekToMsec(currentSmilItem) } ?: 0)
                    }

                    mp.setOnSeekCompleteListener {
                        onMediaOverlayActionListener
                            .onMediaOverlayStatusChanged(EpubMediaOverlayStatus.READY)

                        function.invoke()
                    }

                    mediaPlayer = mp
                }
            }
        }
    }

    private fun releaseTimer() {
        playTimer?.cancel()
        playTimer = null
    }

    private fun seekToMsec(current: EpubSmilItem): Int {
        // A NaN or missing clipBegin starts from 0.
        return (current.audioItem?.clipBegin?.toMills())?.takeUnless { it.isNaN() }?.toInt() ?: 0
    }

    // Remaining playback time of the item's clip, never negative
    private fun duration(current: EpubSmilItem): Long {
        val currentPlaybackMills = (mediaPlayer?.currentPosition ?: 0).toDouble()
        val clipBeginMills = current.audioItem?.clipBegin?.toMills()?.takeUnless { it.isNaN() }
            ?: 0.0
        val clipEndMills = current.audioItem?.clipEnd?.takeUnless { it.isNaN() } ?: 0.0
        val clipBeginPure = current.audioItem?.clipBegin?.takeUnless { it.isNaN() } ?: 0.0

        // The clip length is converted once through toMills, then the time already played past
        // clipBegin is subtracted. For example, a 3000 ms clip with the player 1000 ms past its
        // start leaves 2000.
        val duration =
            clipEndMills.minus(clipBeginPure).toMills().toLong() - (currentPlaybackMills - clipBeginMills).toLong()
        return if (duration < 0) 0 else duration
    }

    private fun findById(id: String): EpubSmilItem? = smils?.firstOrNull {
        it.refId == id
    }

    private fun findNext(): EpubSmilItem? {
        smils?.let { list ->
            for ((i, item) in list.withIndex()) {
                // The last item has no successor and yields null. In that case no timer is
                // scheduled and playback stops after it.
                if (item.refId == currentSmilItem?.refId && i != list.size - 1) {
                    return list[i + 1]
                }
            }
        }

        return null
    }

    private fun handlePlaying() {
        releaseTimer()

        val next = findNext()

        next?.let {
            playTimer = Timer()

            // A null result, when either item has no audioItem, is treated as different audio and
            // reloads the source.
            val sameAudio = currentSmilItem?.audioItem?.sameAudio(it.audioItem)

            if (sameAudio != true) {
                prepareSource {
                    playTimer = Timer()
                    isPlayerActive = true
                    startTimer()
                }
            } else {
                startTimer()
            }

            // The next item becomes current only after its timer is scheduled. On the same-audio
            // path, the delay uses the remaining time of the item that is playing.
            currentSmilItem = next
        }
    }

    private fun startTimer() {
        val timer = playTimer
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer thread and hands playback to the main thread. There the
                // check stops a task that fires after release() or pause() from starting playback.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!isPlayerActive || playTimer !== timer) return@launch
                    play()
                }
            }
        }, currentSmilItem?.let { duration(it) } ?: 0)
    }

    private fun notifyCurrentActiveItem() {
        ignoreMediaOverlayPositionChanging = true
        onMediaOverlayActionListener.onMediaOverlayActivated(currentSmilItem!!.refId)
    }

    private fun unHighlightActiveItem() {
        onMediaOverlayActionListener.onMediaOverlayActivated(null)
    }

    companion object {
        /**
         * MediaPlayer.setDataSource(MediaDataSource), used in prepareSource, exists from API 23
         * (M). The check is computed once.
         */
        val supportedMediaOverlays: Boolean by lazy {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }
    }
}
