package o

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import com.valnotra.autoread.AutoReadPlaybackService
import com.valnotra.autoread.AutoReadPlayer
import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaDataSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import reader.AutoReadPlaybackConfiguration

/**
 * Plays the segments of a session: sentences through the text-to-speech engine, media-overlay
 * clips through a MediaPlayer on the book's audio file. play returns when the segment is done; a
 * cancelled play pauses, so playing the same sentence again resumes it. The book and whether it
 * plays are shown through the media session of AutoReadPlaybackService, which runs from the start
 * of a session to its stop.
 */
class AutoReadPlaybackController(private val context: Context) : AutoReadCallback {
    private val sessionPlayer by lazy { AutoReadPlayer() }
    private var mode: EpubAutoReadMode? = null
    private var settings: AutoReadSettings? = null
    private val ttsEngine by lazy { TtsAutoReadEngine(this) }
    private var pending: CancellableContinuation<Unit>? = null
    private var player: MediaPlayer? = null
    private var playerHref: String? = null

    /** Hands the book's title and cover to the playback session's player. */
    fun prepare(configuration: AutoReadPlaybackConfiguration) {
        sessionPlayer.setBook(configuration)
        AutoReadPlaybackService.setPlayer(sessionPlayer)
    }

    fun configure(mode: EpubAutoReadMode, settings: AutoReadSettings) {
        this.mode = mode
        updateSettings(settings)
        context.startService(Intent(context, AutoReadPlaybackService::class.java))
    }

    fun updateSettings(settings: AutoReadSettings) {
        this.settings = settings
        if (mode == EpubAutoReadMode.TTS) {
            ttsEngine.applySettings(settings, AutoReadOptions())
        } else {
            player?.let { applySpeed(it) }
        }
    }

    suspend fun play(segment: AutoReadSegment) {
        sessionPlayer.setPlaying(true)
        try {
            when (segment) {
                is AutoReadSegment.Text -> suspendCancellableCoroutine<Unit> { continuation ->
                    pending = continuation
                    continuation.invokeOnCancellation { ttsEngine.pause() }
                    ttsEngine.play(segment.part)
                }
                is AutoReadSegment.Clip -> playClip(segment)
            }
        } catch (e: Exception) {
            // Paused, stopped or failed: the session shows it no longer plays.
            sessionPlayer.setPlaying(false)
            throw e
        }
    }

    private suspend fun playClip(segment: AutoReadSegment.Clip) {
        val clip = segment.clip
        val mediaPlayer = player?.takeIf { playerHref == clip.audioReference } ?: openPlayer(segment)
        mediaPlayer.seekTo((clip.clipBegin * 1000).toInt())
        mediaPlayer.start()
        try {
            // A clip without an end plays to the end of its file.
            while (mediaPlayer.isPlaying && (clip.clipEnd <= 0.0 || mediaPlayer.currentPosition < clip.clipEnd * 1000)) {
                delay(CLIP_POLL_MS)
            }
        } finally {
            if (player === mediaPlayer && mediaPlayer.isPlaying) mediaPlayer.pause()
        }
    }

    private fun openPlayer(segment: AutoReadSegment.Clip): MediaPlayer {
        stopPlayer()
        val stream = segment.audio()?.stream ?: throw IOException("No audio at ${segment.clip.audioReference}")
        val bytes = stream.use { it.readBytes() }
        return MediaPlayer().also {
            try {
                it.setDataSource(EpubMediaDataSource(bytes))
                it.prepare()
            } catch (e: Exception) {
                it.release()
                throw e
            }
            applySpeed(it)
            player = it
            playerHref = segment.clip.audioReference
        }
    }

    private fun applySpeed(mediaPlayer: MediaPlayer) {
        val speed = (settings as? MediaOverlaySettings)?.speed ?: return
        mediaPlayer.playbackParams = PlaybackParams().setSpeed(speed.toFloat())
    }

    private fun stopPlayer() {
        player?.release()
        player = null
        playerHref = null
    }

    fun stop() {
        pending = null
        if (mode == EpubAutoReadMode.TTS) ttsEngine.stop()
        stopPlayer()
        sessionPlayer.setPlaying(false)
        context.stopService(Intent(context, AutoReadPlaybackService::class.java))
    }

    override fun onPartFinished(part: AutoReadPart) {
        pending?.let { pending = null; it.resume(Unit) }
    }

    override fun onPlaybackStopped(finished: Boolean, reason: Int) {
        if (!finished) pending?.let { pending = null; it.resumeWithException(IOException("Text-to-speech failed ($reason)")) }
    }

    override fun onPlaybackStarted() {}

    override fun onProgress(part: AutoReadPart) {}

    private companion object {
        const val CLIP_POLL_MS = 50L
    }
}
