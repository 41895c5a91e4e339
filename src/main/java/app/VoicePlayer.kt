/*
 * Streams speech from a remote synthesis service one sentence at a time and plays it through a
 * single 48 kHz mono 16-bit AudioTrack. Each sentence key gets a SentenceTrack: its chunks list
 * keeps every received chunk for replay, and its pending queue feeds the playback task. Synthesis
 * runs on one thread. The current sentence's request is submitted directly, and up to three
 * following sentences wait in a queue behind it. Playback tasks decode pending chunks, write the
 * PCM and count written frames in playheadBase, which main-thread callbacks use to time word
 * highlights and the end of the sentence. A shared generation counter, bumped on every start,
 * resume and stop, makes stale tasks and callbacks drop out, and previews use their own counter.
 */
package app

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import com.valnotra.common.model.BookVoice
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import logcat.LogPriority
import logcat.logcat
import o.AutoReadCallback
import o.AutoReadEngine
import o.AutoReadOptions
import o.AutoReadPart
import o.AutoReadSettings
import o.AutoReadTextPart
import o.HeaderStreamReader
import o.HighlightingMode
import o.OffsetRange
import o.TtsSettings
import o.WordTiming
import o.TtsCredentials
import o.TtsCredentialsProvider

/**
 * 语音播放器，支持边生成边播放
 * 逻辑简述：合成请求按队列在单线程执行器中依次发出，音频帧写入内存缓存；
 * 播放在另一个单线程执行器中解码为 PCM 并写入 AudioTrack；
 * 逐词高亮与句末回调通过主线程 Handler 调度。
 */
class VoicePlayer(
    private val callback: AutoReadCallback
) : AutoReadEngine, KoinComponent {

    /**
     * Held so that pause, stop and a new start can remove the runnable before it fires.
     */
    private var partEndCallback: Runnable? = null // 当前句子播放结束回调

    /**
     * Sentence last started by startPlayback. play compares against it to choose between resuming
     * and restarting, and applySettings and pause use it to find the active SentenceTrack.
     */
    private var currentItem: AutoReadTextPart? = null

    @Volatile
    private var synthesizingKey: String? = null // 正在合成的句子 key

    /**
     * Only one word-highlight runnable is kept, and each scheduling step removes the previous one
     * first.
     */
    private var highlightCallback: Runnable? = null // 逐词高亮回调

    @Volatile
    private var cachedCredentials: TtsCredentials? = null // 缓存的合成凭据

    @Volatile
    private var isPlaying: Boolean = false // 是否播放中

    /**
     * Reset to 0 on every start and resume. scheduleCompletion subtracts the AudioTrack playback
     * head from it to get the frames still to be heard.
     */
    @Volatile
    private var playheadBase: Int = 0 // 已写入 AudioTrack 的帧数

    /**
     * Null until applySettings receives a non-empty identifier. While it is null, startPlayback
     * finishes each part at once and processQueue starts nothing.
     */
    private var voiceId: String? = null

    /**
     * Sent with each synthesis request, and "en" is used when it is null.
     */
    private var voiceLanguage: String? = null

    /**
     * Set by pause. Every playback loop and scheduled callback checks it and stops, and play reads
     * it to pick the resume path.
     */
    @Volatile
    private var isPaused: Boolean = false // 是否暂停

    @Volatile
    var isPreviewPlaying: Boolean = false // 试听是否播放中

    /**
     * playPreview nulls this after calling it, and stopPreview nulls it so a stopped preview never
     * fires it.
     */
    var onPreviewStarted: (() -> Unit)? = null // 试听开始出声时调用一次

    @Volatile
    private var awaitingPartEnd: Boolean = false // 是否在等待当前句子播放结束

    /**
     * Single output shared by sentence playback and previews. ensureAudioTrack creates it lazily,
     * and it is released on a voice change and on stop.
     */
    private var audioTrack: AudioTrack? = null

    private val tokenRepository: TtsCredentialsProvider by inject() // 依赖注入

    /**
     * Its OkHttp dispatcher is also used to cancel every in-flight request when playback moves to
     * another sentence or the item list changes.
     */
    private val apiClient = TtsApiClient()

    /**
     * 协程作用域
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs the playback tasks that decode and write audio, while playExecutor runs synthesize.
     * Because each is single-threaded, a new playback task starts only after the previous one has
     * seen the generation change and returned.
     */
    val preloadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val playExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Per-sentence audio cache keyed by part id. Preview entries use keys starting with
     * "preview_", and the eviction in applySettings and preloadAround leaves them alone.
     */
    private val tracks = ConcurrentHashMap<String, SentenceTrack>()

    /**
     * Sentences waiting for synthesis behind the one in flight. enqueue keeps at most one entry
     * per id.
     */
    private val queue = ConcurrentLinkedQueue<AutoReadTextPart>()

    /**
     * The rate as set by the user. Requests use at most 3 and the AudioTrack makes up the rest, so
     * rate 4 is synthesized at 3 and played at 4/3 ≈ 1.33.
     */
    private var speed: Float = 1.0f

    /**
     * Bumped by play when resuming, by startPlayback and by stop. Each task and callback captures
     * the value when it is created and quits once the value differs.
     */
    private val generation = AtomicLong(0L)
    /**
     * Guards the generation bumps in play and startPlayback and the end-of-sentence runnable's
     * check, so a bump cannot slip between that runnable's generation check and onPartFinished.
     */
    private val lock = Any()
    /**
     * Full part list from setParts. preloadAround looks up the current index here.
     */
    private var items: List<AutoReadPart> = emptyList()
    /**
     * All highlight and completion callbacks, and the callback.onProgress calls made from them,
     * run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Bumped by stopPreview. Preview keys carry the value current at request time, and the preview
     * loops exit once it moves on.
     */
    val previewGeneration = AtomicLong(0L)

    /**
     * One chunk as read from the response. The same instance sits in chunks and, until it is
     * consumed, in pending.
     */
    internal class AudioChunk(val data: ByteArray)

    /**
     * Cache and status for one sentence's synthesized audio. chunks grows as data arrives and is
     * never drained, while pending is the consuming queue that playback polls and that is refilled
     * from chunks for a replay.
     */
    class SentenceTrack {
        @Volatile var speed: Float = 0f // 合成时使用的倍速
        @Volatile var isSynthesizing: Boolean = false
        var requestStartTime: Long = 0L
        var byteCount: Int = 0
        // Adds up the playback head at each pause, and a fresh start resets it to 0.
        @Volatile var resumeFrame: Int = 0 // 暂停时的播放位置（帧）
        var duration: Double = 0.0
        // needsSynthesis treats a failed track as needing synthesis whatever else is set.
        // isComplete means the response stream ended normally.
        @Volatile var isFailed: Boolean = false
        @Volatile var isComplete: Boolean = false
        // Iterating this list needs the list's own lock, as requeueChunks and the resume snapshot
        // take.
        internal val chunks: MutableList<AudioChunk> = Collections.synchronizedList(ArrayList())
        internal val pending: LinkedBlockingQueue<AudioChunk> = LinkedBlockingQueue()
        @Volatile var wordTimings: List<WordTiming> = emptyList()

        // Example: a track that failed after receiving five chunks still needs synthesis, while
        // one with five chunks that is still streaming does not.
        fun needsSynthesis(): Boolean = (chunks.isEmpty() && !isSynthesizing && !isComplete) || isFailed

        // Keeps the same instance, so a playback task already polling this track keeps polling the
        // same pending queue.
        fun reset() {
            chunks.clear()
            pending.clear()
            isSynthesizing = false
            isComplete = false
            isFailed = false
            speed = 0f
            resumeFrame = 0
            byteCount = 0
            duration = 0.0
            wordTimings = emptyList()
        }

        // Refills pending with every cached chunk in order, so playback starts again from the
        // first frame. Holding the chunks lock means a chunk arriving meanwhile from
        // handleResponse lands in pending exactly once.
        fun requeueChunks() {
            pending.clear()
            synchronized(chunks) {
                for (chunk in chunks) {
                    pending.offer(chunk)
                }
            }
        }
    }

    /**
     * Creates an empty track on first use. synthesize, playPreview and synthesizePreview instead
     * look up tracks[key] and return when the entry is missing.
     */
    fun getTrack(key: String): SentenceTrack = tracks.getOrPut(key) { SentenceTrack() }

    /**
     * Warms cachedCredentials in the background so that the first synthesize call need not block
     * while fetching them.
     */
    override fun prepareAudio() {
        scope.launch {
            cachedCredentials = tokenRepository.getCredentials()
        }
    }

    /**
     * Non-TTS settings are ignored. A new non-empty voice drops all cached audio and the
     * AudioTrack, while an empty identifier keeps the previous voice. A change in the capped
     * request speed drops cached neighbours and preloads them again. Any speed change updates the
     * playback params and re-times the word highlights.
     */
    override fun applySettings(settings: AutoReadSettings, options: AutoReadOptions?) {
        val ttsSettings = settings as? TtsSettings ?: return
        val oldSpeed = speed
        speed = ttsSettings.rate.toFloat()
        val nowVoice = ttsSettings.bookVoice
        val newVoiceId = nowVoice.identifier.ifEmpty { null }
        if (newVoiceId != null && newVoiceId != voiceId) {
            logcat(LogPriority.DEBUG) { "voice changed: $voiceId -> $newVoiceId" }
            tracks.clear()
            queue.clear()
            synthesizingKey = null
            audioTrack?.stop()
            audioTrack?.release()
            audioTrack = null
        }
        if (newVoiceId != null) {
            voiceId = newVoiceId
        }
        voiceLanguage = nowVoice.language
        // 服务端最高按 3 倍速合成，超出部分由 AudioTrack 变速补足
        val oldCapped = if (oldSpeed > 3f) 3f else oldSpeed
        val newCapped = if (speed > 3f) 3f else speed
        if (oldCapped != newCapped) {
            val nowKey = currentItem?.id
            queue.clear()
            // The current sentence keeps its old audio. Once that audio is complete, startPlayback
            // resynthesizes it when track.speed no longer matches the capped speed.
            tracks.keys.filter { it != nowKey && !it.startsWith("preview_") }.forEach { tracks.remove(it) }
            val nowItem = currentItem
            if (nowItem != null) {
                preloadAround(nowItem)
            }
        }
        if (oldSpeed == speed) return
        applyPlaybackParams()
        val nowItem = currentItem
        // While playing, the pending highlight was timed for the old speed, so the next word after
        // the current position is rescheduled.
        if (nowItem != null && !isPaused && isPlaying) {
            val track = tracks[nowItem.id] ?: return
            val timings = track.wordTimings
            if (timings.isNotEmpty()) {
                val gen = generation.get()
                val audio = audioTrack ?: return
                val offset = track.resumeFrame
                // Example: head 24000 plus resumeFrame 48000 gives 1.5 s, and words with a time of
                // 1.5 or earlier count as already spoken.
                val position = (audio.playbackHeadPosition + offset) / 48000.0
                val index = timings.indexOfFirst { it.time > position }
                if (index >= 0) {
                    scheduleWordHighlight(nowItem, track, gen, offset, index)
                }
            }
        }
    }

    /**
     * Resumes in place when the same part is paused and cached audio exists. Otherwise it starts
     * the part through startPlayback. Resuming decodes the cached chunks from the start, writes
     * only the frames past resumeFrame, then follows chunks still arriving from synthesis.
     */
    override fun play(part: AutoReadPart) {
        val item = part as AutoReadTextPart
        if (isPaused && currentItem?.id == item.id) {
            val key = item.id
            val track = tracks[key]
            logcat(LogPriority.DEBUG) { "resume $key: cached chunks=${track?.chunks?.size}" }
            if (track != null && track.chunks.isNotEmpty()) {
                isPaused = false
                // Bumping the generation makes any older playback task or callback stop.
                var gen = 0L
                synchronized(lock) {
                    gen = generation.incrementAndGet()
                }
                preloadExecutor.submit(Runnable {
                    val currentGeneration = gen
                    if (generation.get() == currentGeneration && !isPaused) {
                        val resumeFrame = track.resumeFrame
                        // The new decoder starts at the first chunk, so every cached chunk passes
                        // through decode even when its frames are skipped.
                        val decoder = OpusDecoder()
                        decoder.configure(48000, 1)
                        try {
                            val chunks = synchronized(track.chunks) {
                                // The chunks in the snapshot are dropped from pending so they are
                                // not written twice.
                                track.pending.clear()
                                track.chunks.toList()
                            }
                            // Flush drops anything still buffered, and ensureAudioTrack then
                            // restarts the paused track.
                            audioTrack?.flush()
                            ensureAudioTrack()
                            // Only frames written after resuming are counted, so
                            // scheduleCompletion sees just the remainder.
                            playheadBase = 0
                            // Word highlighting restarts at the first word at or after the resume
                            // position.
                            if (track.wordTimings.isNotEmpty()) {
                                val position = resumeFrame / 48000.0
                                val index = track.wordTimings.indexOfFirst { it.time >= position }
                                if (index >= 0) {
                                    scheduleWordHighlight(item, track, currentGeneration, resumeFrame, index)
                                }
                            }
                            // 跳过暂停位置之前已播放的帧
                            var skipped = false
                            var frames = 0
                            for (chunk in chunks) {
                                if (generation.get() != currentGeneration || isPaused) {
                                    return@Runnable
                                }
                                val pcm = decoder.decode(chunk.data) ?: continue
                                val chunkFrames = pcm.size / 2
                                // Example with 960-frame chunks and resumeFrame 2000: the first
                                // two chunks end at 960 and 1920 and are dropped. The third ends
                                // at 2880, so writing starts at byte (2000 − 1920) × 2 = 160 and
                                // adds 880 frames. Later chunks are written whole.
                                if (!skipped) {
                                    val end = frames + chunkFrames
                                    if (end > resumeFrame) {
                                        val offset = (resumeFrame - frames) shl 1
                                        val length = pcm.size - offset
                                        if (length > 0) {
                                            audioTrack?.write(pcm, offset, length)
                                            playheadBase += length / 2
                                        }
                                        skipped = true
                                    }
                                    frames = end
                                    continue
                                }
                                audioTrack?.write(pcm, 0, pcm.size)
                                playheadBase += chunkFrames
                            }
                            // Pending was emptied together with the snapshot. From here on, only
                            // frames that arrived from synthesis after it are read.
                            // Waits in 100 ms steps while synthesis is still running. Every pass
                            // rechecks generation and pause so a stale task exits quickly.
                            while (generation.get() == currentGeneration && !isPaused && !track.isComplete && !track.isFailed) {
                                val chunk = track.pending.poll(100L, TimeUnit.MILLISECONDS) ?: continue
                                val pcm = decoder.decode(chunk.data) ?: continue
                                audioTrack?.write(pcm, 0, pcm.size)
                                playheadBase += pcm.size / 2
                            }
                            // Drains whatever reached pending before the completion or failure
                            // flag was seen, without waiting.
                            while (generation.get() == currentGeneration && !isPaused) {
                                val chunk = track.pending.poll() ?: break
                                val pcm = decoder.decode(chunk.data) ?: continue
                                audioTrack?.write(pcm, 0, pcm.size)
                                playheadBase += pcm.size / 2
                            }
                            // The end is scheduled only for a complete track. A failed one is
                            // reported through onSynthesisFinished.
                            if (generation.get() == currentGeneration && !isPaused && track.isComplete) {
                                scheduleCompletion(item, currentGeneration)
                            }
                        } finally {
                            decoder.release()
                        }
                    }
                })
                // Runs on the calling thread right after submitting, so onPlaybackStarted is
                // reported without waiting for audio.
                item.highlightingMode = if (track.wordTimings.isNotEmpty()) HighlightingMode.WORD else HighlightingMode.SENTENCE
                callback.onProgress(item)
                callback.onPlaybackStarted()
                return
            }
            // A paused part with no cached audio is started from scratch.
            isPaused = false
            startPlayback(item)
            return
        }
        startPlayback(item)
    }

    /**
     * Starts a sentence from the beginning. It invalidates older tasks and callbacks, reuses or
     * requests the audio, and submits a playback task that streams pending chunks into the
     * AudioTrack. It then queues preloads of the following sentences.
     */
    private fun startPlayback(item: AutoReadTextPart) {
        val requestTime = System.currentTimeMillis()
        var gen = 0L
        synchronized(lock) {
            gen = generation.incrementAndGet()
        }
        // Pause and flush discard any audio of the previous sentence still in the AudioTrack
        // buffer.
        audioTrack?.pause()
        audioTrack?.flush()
        currentItem = item
        isPlaying = true
        isPaused = false
        playheadBase = 0
        awaitingPartEnd = false
        partEndCallback?.let { handler.removeCallbacks(it) }
        partEndCallback = null
        highlightCallback?.let { handler.removeCallbacks(it) }
        highlightCallback = null
        queue.clear()
        // Cancels every in-flight HTTP call, including preloads, unless the synthesis in flight is
        // this sentence's and can be reused. Cancelled calls fail into isFailed and are
        // synthesized again when needed.
        if (synthesizingKey != item.id || item.currentSentence != item.originSentence) {
            apiClient.httpClient.dispatcher.cancelAll()
            synthesizingKey = null
        }
        val key = item.id
        val track = getTrack(key)
        val status = if (track.isComplete) {
            "preloaded(${track.chunks.size}frames)"
        } else if (track.isSynthesizing) {
            "in-progress(${track.chunks.size}frames)"
        } else {
            if (track.needsSynthesis()) "needs-synthesis" else "unknown"
        }
        logcat(LogPriority.DEBUG) { "play $key: gen=$gen, $status, speed=$speed" }
        val voice = voiceId
        if (voice == null) {
            callback.onPartFinished(item)
            return
        }
        val textUnchanged = item.currentSentence == item.originSentence
        val cappedSpeed = if (speed > 3f) 3f else speed
        // Example: a track completed at speed 2 while the rate is now 2.5 is reset and
        // resynthesized, but a track still synthesizing is reused whatever its speed.
        if (!track.needsSynthesis() && textUnchanged && !(track.isComplete && track.speed != cappedSpeed)) {
            // 复用已缓存或正在合成的音频
            if (!track.isSynthesizing || track.chunks.isNotEmpty()) {
                track.requeueChunks()
            }
        } else {
            // This request bypasses queue and processQueue and takes synthesizingKey itself.
            track.reset()
            track.isSynthesizing = true
            track.speed = if (speed > 3f) 3f else speed
            synthesizingKey = key
            val text = item.currentSentence
            val requestSpeed = if (speed > 3f) 3f else speed
            val startTime = System.currentTimeMillis()
            playExecutor.submit(Runnable { synthesize(startTime, key, text, voice, requestSpeed) })
        }
        // A fresh start plays from frame 0, so later pauses add up from there.
        track.resumeFrame = 0
        preloadExecutor.submit(Runnable {
            val taskStartTime = System.currentTimeMillis()
            logcat(LogPriority.DEBUG) { "playback task for $key started after ${taskStartTime - requestTime}ms" }
            val currentGeneration = gen
            val itemKey = item.id
            // A task that starts after a newer start, resume or stop does nothing.
            if (generation.get() == currentGeneration && !isPaused) {
                item.highlightingMode = HighlightingMode.SENTENCE
                callback.onProgress(item)
                val decoder = OpusDecoder()
                decoder.configure(48000, 1)
                var chunkCount = 0
                var firstChunkTime = 0L
                var started = false
                try {
                    while (generation.get() == currentGeneration && !isPaused) {
                        val chunk = track.pending.poll(100L, TimeUnit.MILLISECONDS)
                        if (chunk == null) {
                            // An empty poll ends the stream only once synthesis has completed or
                            // failed. Otherwise the loop waits another 100 ms.
                            if (track.isComplete || track.isFailed) break
                            continue
                        }
                        val pcm = decoder.decode(chunk.data) ?: continue
                        // The AudioTrack is started and highlighting scheduled only when the first
                        // frames decode, so highlight times are measured from real output.
                        if (!started) {
                            firstChunkTime = System.currentTimeMillis()
                            logcat(LogPriority.DEBUG) { "first audio for $itemKey after ${firstChunkTime - requestTime}ms" }
                            ensureAudioTrack()
                            if (track.wordTimings.isNotEmpty()) {
                                scheduleWordHighlight(item, track, currentGeneration, 0, 0)
                            }
                            started = true
                        }
                        audioTrack?.write(pcm, 0, pcm.size)
                        playheadBase += pcm.size / 2
                        chunkCount++
                    }
                    // Example: 72000 frames written give 1500 ms.
                    val durationMs = (playheadBase / 48000f * 1000f).toLong()
                    logcat(LogPriority.DEBUG) { "stream of $itemKey ended: $chunkCount chunks, ${durationMs}ms, $playheadBase frames" }
                    if (generation.get() == currentGeneration && !isPaused && track.isComplete) {
                        scheduleCompletion(item, currentGeneration)
                    }
                } finally {
                    decoder.release()
                }
            }
        })
        // In the resynthesis case synthesizingKey already names this sentence, so the queued
        // preloads wait until its synthesis finishes.
        preloadAround(item)
        callback.onPlaybackStarted()
    }

    @Throws(IOException::class)
    private fun handleResponse(response: Response, key: String, track: SentenceTrack) {
        if (!response.isSuccessful) {
            logcat(LogPriority.DEBUG) { "synthesis of $key failed: HTTP ${response.code}" }
            track.isSynthesizing = false
            track.isFailed = true
            return
        }
        val body = response.body
        if (body == null) {
            track.isSynthesizing = false
            track.isFailed = true
            return
        }
        val reader = HeaderStreamReader(body.byteStream())
        val header = reader.readHeader()
        track.wordTimings = header.timestamps ?: emptyList()
        track.duration = header.duration
        logcat(LogPriority.DEBUG) { "header of $key: ${header.timestamps?.size ?: 0} words, duration=${header.duration}" }
        while (true) {
            val data = reader.readChunk()
            if (data == null) {
                val elapsed = System.currentTimeMillis() - track.requestStartTime
                logcat(LogPriority.DEBUG) { "synthesis of $key done in ${elapsed}ms, ${track.byteCount} bytes" }
                track.isSynthesizing = false
                track.isComplete = true
                return
            }
            track.byteCount += data.size
            val chunk = AudioChunk(data)
            // Adding to both lists under the chunks lock pairs with the resume snapshot, which
            // clears pending and copies chunks under the same lock, so each chunk reaches a
            // resumed player exactly once.
            synchronized(track.chunks) {
                track.chunks.add(chunk)
                track.pending.offer(chunk)
            }
        }
    }

    /**
     * Called by synthesize when a request attempt ends. A failure of the sentence now playing
     * stops playback through the callback, and the next queued sentence then gets its turn.
     */
    private fun onSynthesisFinished(key: String) {
        // The key may already name another sentence set by startPlayback, so it is cleared only on
        // a match.
        val wasCurrent = synthesizingKey == key
        if (wasCurrent) {
            synthesizingKey = null
        }
        logcat(LogPriority.DEBUG) { "synthesis task for $key ended (current=$wasCurrent), queued=${queue.size}" }
        val track = tracks[key]
        if (track != null && track.isFailed) {
            if (currentItem?.id == key) {
                callback.onPlaybackStopped(false, 4)
            }
        }
        processQueue()
    }

    /**
     * Posts one main-thread runnable for timings[index]. When it fires, it highlights that word
     * and schedules the next, forming a chain that ends after the last timing, on a generation
     * change or on pause. Nothing is posted while no AudioTrack exists.
     */
    private fun scheduleWordHighlight(item: AutoReadTextPart, track: SentenceTrack, gen: Long, frameOffset: Int, index: Int) {
        highlightCallback?.let { handler.removeCallbacks(it) }
        highlightCallback = null
        val timings = track.wordTimings
        if (index < timings.size) {
            val audio = audioTrack
            if (audio != null) {
                // The delay is the audio time left until the word, divided by the AudioTrack speed
                // factor. Example: a word at 2.0 s, position 1.4 s and rate 4 (factor 4/3) give
                // 0.6 / 1.333 × 1000 = 450 ms. A word already passed fires at once.
                val position = (audio.playbackHeadPosition + frameOffset) / 48000.0
                val timing = timings[index]
                val remaining = timing.time - position
                val wait = if (remaining < 0.0) 0.0 else remaining
                val s = speed
                val delay = (wait / (s / (if (s > 3f) 3f else s)) * 1000.0).toLong()
                // 高亮位置需换算回原文中的偏移
                val textOffset = item.originSentence.length - item.currentSentence.length
                val rangeStart = item.originOffset.start
                val runnable = Runnable {
                    if (generation.get() == gen && !isPaused) {
                        val highlight = OffsetRange(timing.start + rangeStart + textOffset, timing.end + rangeStart + textOffset)
                        item.currentOffset = highlight
                        item.highlightingMode = HighlightingMode.WORD
                        callback.onProgress(item)
                        // Each step recomputes its delay from the live playback head, so drift
                        // does not build up along the chain.
                        scheduleWordHighlight(item, track, gen, frameOffset, index + 1)
                    }
                }
                highlightCallback = runnable
                handler.postDelayed(runnable, delay)
            }
        }
    }

    /**
     * Posts the end-of-sentence report for when the AudioTrack should have played everything
     * written. The runnable rechecks generation, pause and awaitingPartEnd under lock before
     * calling onPartFinished.
     */
    private fun scheduleCompletion(item: AutoReadTextPart, gen: Long) {
        partEndCallback?.let { handler.removeCallbacks(it) }
        partEndCallback = null
        val head = audioTrack?.playbackHeadPosition ?: 0
        // 按尚未播放的帧数推算本句剩余时长
        val remainingMs = (playheadBase - head).coerceAtLeast(0) * 1000.0
        val s = speed
        val delay = (remainingMs / (s / (if (s > 3f) 3f else s) * 48000f)).toLong()
        logcat(LogPriority.DEBUG) { "completion of ${item.id} in ${delay}ms (head=$head, written=$playheadBase)" }
        awaitingPartEnd = true
        val scheduledAt = System.currentTimeMillis()
        val runnable = Runnable {
            synchronized(lock) {
                if (generation.get() == gen) {
                    if (isPaused) {
                        return@Runnable
                    }
                    if (!awaitingPartEnd) {
                        return@Runnable
                    }
                    val firedAt = System.currentTimeMillis()
                    logcat(LogPriority.DEBUG) { "completed ${item.id} after ${firedAt - scheduledAt}ms (expected ${delay}ms)" }
                    awaitingPartEnd = false
                    callback.onPartFinished(item)
                }
            }
        }
        partEndCallback = runnable
        handler.postDelayed(runnable, delay)
    }

    /**
     * 预取后面三句，并清理当前位置前后窗口以外的缓存。
     */
    private fun preloadAround(item: AutoReadTextPart) {
        // Example: for index 10, items 11, 12 and 13 are enqueued, and the tracks of items 8
        // through 13 are kept, with the window clipped at both ends of the list. A part missing
        // from items changes nothing.
        val index = items.indexOfFirst { (it as? AutoReadTextPart)?.id == item.id }
        if (index >= 0) {
            for (offset in 1 until 4) {
                val next = items.getOrNull(index + offset) as? AutoReadTextPart
                if (next != null) {
                    enqueue(next)
                }
            }
            val keep = LinkedHashSet<String>()
            for (i in (index - 2).coerceAtLeast(0)..(index + 3).coerceAtMost(items.lastIndex)) {
                val nearby: AutoReadTextPart? = items.getOrNull(i) as? AutoReadTextPart
                val key = nearby?.id
                if (key != null) {
                    keep.add(key)
                }
            }
            val stale = tracks.keys.filter { it !in keep && !it.startsWith("preview_") }
            if (stale.isNotEmpty()) {
                logcat(LogPriority.DEBUG) { "evicting cached tracks: $stale" }
                for (key in stale) {
                    tracks.remove(key)
                }
            }
        }
    }

    /**
     * Skips sentences that are synthesizing, complete, holding any chunks or already queued. A
     * failed track with no chunks is queued again.
     */
    private fun enqueue(item: AutoReadTextPart) {
        val key = item.id
        val track = tracks[key]
        if (track != null && track.isSynthesizing) return
        if (track != null && track.isComplete) return
        if (!track?.chunks.isNullOrEmpty()) return
        if (queue.any { it.id == key }) return
        queue.offer(item)
        processQueue()
    }

    /**
     * Starts at most one queued synthesis, and only while none is in flight. Entries whose track
     * is busy or filled are dropped and the next one is tried recursively. With no voice set, the
     * polled entry is dropped and nothing starts.
     */
    private fun processQueue() {
        synchronized(this) {
            if (synthesizingKey == null) {
                val item = queue.poll() ?: return
                val key = item.id
                val track = tracks[key]
                if (track?.isSynthesizing != true && track?.isComplete != true && track?.chunks.isNullOrEmpty()) {
                    val voice = voiceId ?: return
                    logcat(LogPriority.DEBUG) { "start queued synthesis of $key" }
                    synthesizingKey = key
                    // getTrack recreates the track if eviction removed it after it was queued.
                    val newTrack = getTrack(key)
                    newTrack.reset()
                    newTrack.isSynthesizing = true
                    newTrack.speed = if (speed > 3f) 3f else speed
                    val text = item.currentSentence
                    val requestSpeed = if (speed > 3f) 3f else speed
                    val startTime = System.currentTimeMillis()
                    playExecutor.submit(Runnable { synthesize(startTime, key, text, voice, requestSpeed) })
                    return
                }
                processQueue()
                return
            }
        }
    }

    /**
     * Stops output and pending callbacks, adds the playback head to the current track's
     * resumeFrame and flushes the buffer. The playback task sees isPaused and returns, and play
     * later resumes from resumeFrame using the cached chunks. Synthesis keeps running.
     */
    override fun pause() {
        isPaused = true
        partEndCallback?.let { handler.removeCallbacks(it) }
        partEndCallback = null
        highlightCallback?.let { handler.removeCallbacks(it) }
        highlightCallback = null
        audioTrack?.pause()
        // The head is read after the pause and before the flush, while it still counts the frames
        // actually played.
        val head = audioTrack?.playbackHeadPosition ?: 0
        logcat(LogPriority.DEBUG) { "paused at frame $head, written=$playheadBase" }
        val key = currentItem?.id
        if (key != null) {
            tracks[key]?.let { it.resumeFrame += head }
        }
        audioTrack?.flush()
    }

    /**
     * Bumps the generation, removes callbacks, cancels the scope, shuts down both executors,
     * releases the AudioTrack and clears all caches. ExecutorService rejects later submits, so
     * this instance cannot start playback again. The HTTP client is shut down on a separate
     * thread.
     */
    override fun stop() {
        isPlaying = false
        isPaused = false
        awaitingPartEnd = false
        generation.incrementAndGet()
        partEndCallback?.let { handler.removeCallbacks(it) }
        partEndCallback = null
        highlightCallback?.let { handler.removeCallbacks(it) }
        highlightCallback = null
        scope.cancel()
        playExecutor.shutdownNow()
        preloadExecutor.shutdownNow()
        audioTrack?.stop()
        audioTrack?.release()
        audioTrack = null
        tracks.clear()
        queue.clear()
        synthesizingKey = null
        Thread {
            val client = apiClient
            client.httpClient.dispatcher.executorService.shutdown()
            client.httpClient.connectionPool.evictAll()
        }.start()
    }

    override fun isPlaying(): Boolean = isPlaying

    /**
     * When only one side is empty or the first part id is unchanged, the list is swapped and
     * cached audio kept. A first non-empty list, or one whose first id differs, cancels every
     * request and clears the caches and buffered audio.
     */
    override fun setParts(newItems: List<AutoReadPart>, position: Int) {
        if (items.isNotEmpty() || newItems.isEmpty()) {
            if (items.isEmpty() || newItems.isEmpty()) {
                items = newItems
                return
            }
            val oldFirst = (items.firstOrNull() as? AutoReadTextPart)?.id
            val newFirst = (newItems.firstOrNull() as? AutoReadTextPart)?.id
            if (oldFirst == newFirst) {
                items = newItems
                return
            }
        }
        logcat(LogPriority.DEBUG) { "item list changed, clearing cached audio" }
        apiClient.httpClient.dispatcher.cancelAll()
        tracks.clear()
        queue.clear()
        synthesizingKey = null
        audioTrack?.pause()
        audioTrack?.flush()
        items = newItems
    }

    /**
     * Bumping previewGeneration makes the playPreview and synthesizePreview loops stop at their
     * next check. Pausing and flushing the shared AudioTrack silences whatever it holds.
     */
    fun stopPreview() {
        isPreviewPlaying = false
        previewGeneration.incrementAndGet()
        onPreviewStarted = null
        audioTrack?.pause()
        audioTrack?.flush()
    }

    /**
     * Returns the cached credentials while they are fresh. Otherwise it fetches new ones by
     * blocking the calling thread, and the result replaces the cache even when it is null.
     */
    private fun getCredentials(): TtsCredentials? {
        val cached = cachedCredentials
        if (cached != null && !TtsCredentials.needsRefresh(cached)) {
            return cached
        }
        return runBlocking(Dispatchers.IO) {
            tokenRepository.getCredentials().also { cachedCredentials = it }
        }
    }

    /**
     * The AudioTrack speed is the part of the rate above 3, so any rate up to 3 plays at 1 and
     * rate 5 plays at 5/3 ≈ 1.67. This does nothing before the track exists, and ensureAudioTrack
     * calls it again.
     */
    private fun applyPlaybackParams() {
        val track = audioTrack ?: return
        val params = PlaybackParams()
        val s = speed
        track.playbackParams = params.setSpeed(s / (if (s > 3f) 3f else s))
    }

    /**
     * Reuses the existing track and starts it when it is not playing. Otherwise it builds and
     * starts a streaming track with twice the minimum buffer. Playback params are reapplied either
     * way.
     */
    private fun ensureAudioTrack() {
        val exist = audioTrack
        if (exist != null) {
            if (exist.playState != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack?.play()
            }
            applyPlaybackParams()
            return
        }
        val minBuffer = AudioTrack.getMinBufferSize(
            48000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(48000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setBufferSizeInBytes(minBuffer * 2)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        track.play()
        audioTrack = track
        applyPlaybackParams()
    }

    /**
     * Runs on playExecutor. It gets credentials, sends the request and feeds the track through
     * handleResponse. A 401 triggers one credential refresh and a single retry, whose response is
     * handled whatever its code. Failures mark the track failed, and both the missing-credential
     * path and the request path end in onSynthesisFinished.
     */
    private fun synthesize(requestTime: Long, key: String, text: String, voice: String, requestSpeed: Float) {
        val waited = System.currentTimeMillis() - requestTime
        if (waited > 10L) {
            logcat(LogPriority.DEBUG) { "synthesis of $key waited ${waited}ms" }
        }
        val track = tracks[key] ?: return
        val credentialsStart = System.currentTimeMillis()
        val credentials = getCredentials()
        val credentialsTime = System.currentTimeMillis() - credentialsStart
        if (credentialsTime > 10L) {
            logcat(LogPriority.DEBUG) { "credentials for $key took ${credentialsTime}ms" }
        }
        if (credentials == null) {
            logcat(LogPriority.DEBUG) { "no credentials, synthesis of $key skipped" }
            track.isSynthesizing = false
            track.isFailed = true
            onSynthesisFinished(key)
            return
        }
        // A missing account token falls back to the preview token.
        val token = credentials.token ?: credentials.previewToken
        try {
            track.requestStartTime = System.currentTimeMillis()
            val requestStart = System.currentTimeMillis()
            val response = apiClient.synthesize(credentials.url, token, text, voice, requestSpeed, voiceLanguage ?: "en")
            val requestEnd = System.currentTimeMillis()
            logcat(LogPriority.DEBUG) { "response for $key: HTTP ${response.code} in ${requestEnd - requestStart}ms" }
            // Only a 401 is retried. Other codes go straight to handleResponse, which marks
            // non-success as failed.
            if (response.code == 401) {
                // 凭据失效时重新获取后重试一次
                response.close()
                val refreshed = runBlocking(Dispatchers.IO) {
                    tokenRepository.refreshCredentials().also { cachedCredentials = it }
                }
                if (refreshed != null) {
                    val retryToken = refreshed.token ?: refreshed.previewToken
                    apiClient.synthesize(refreshed.url, retryToken, text, voice, requestSpeed, voiceLanguage ?: "en").use {
                        handleResponse(it, key, track)
                    }
                } else {
                    track.isSynthesizing = false
                    track.isFailed = true
                }
            } else {
                response.use {
                    handleResponse(it, key, track)
                }
            }
        } catch (e: Exception) {
            logcat(LogPriority.DEBUG) { "synthesis of $key failed: ${e.message}" }
            track.isSynthesizing = false
            track.isFailed = true
        } finally {
            onSynthesisFinished(key)
        }
    }

    /**
     * Plays a preview track on the calling thread until it is complete or failed, the preview
     * stops, or previewGeneration changes. The caller must create the track first, since a missing
     * entry returns at once. The first decoded chunk starts the AudioTrack and fires
     * onPreviewStarted once. The track is removed only if no newer preview began.
     */
    fun playPreview(key: String, expectedGeneration: Long) {
        val track = tracks[key] ?: return
        val decoder = OpusDecoder()
        decoder.configure(48000, 1)
        var started = false
        try {
            while (isPreviewPlaying && previewGeneration.get() == expectedGeneration) {
                val chunk = track.pending.poll(100L, TimeUnit.MILLISECONDS)
                if (chunk != null) {
                    val pcm = decoder.decode(chunk.data)
                    if (pcm != null) {
                        if (!started) {
                            ensureAudioTrack()
                            onPreviewStarted?.invoke()
                            onPreviewStarted = null
                            started = true
                        }
                        audioTrack?.write(pcm, 0, pcm.size)
                    }
                    continue
                }
                if (track.isComplete || track.isFailed) break
            }
        } finally {
            decoder.release()
        }
        if (previewGeneration.get() == expectedGeneration) {
            isPreviewPlaying = false
            tracks.remove(key)
        }
    }

    /**
     * Synthesizes the preview text at speed 1 with the preview token into an existing track, which
     * playPreview consumes at the same time. A missing track returns at once. When reading stops
     * early, the track is still marked complete so that playPreview's loop can end.
     */
    fun synthesizePreview(key: String, text: String, voice: BookVoice) {
        val voiceIdentifier = voice.identifier
        val language = voice.language
        val track = tracks[key] ?: return
        val credentials = getCredentials()
        if (credentials == null) {
            track.isFailed = true
            return
        }
        val previewToken = credentials.previewToken
        try {
            apiClient.synthesize(credentials.url, previewToken, text, voiceIdentifier, 1.0f, language).use { response ->
                if (!response.isSuccessful) {
                    track.isFailed = true
                } else {
                    val body = response.body
                    if (body != null) {
                        val reader = HeaderStreamReader(body.byteStream())
                        reader.readHeader()
                        // 试听 key 中带有发起时的试听代数，代数变化后停止读取
                        while (isPreviewPlaying) {
                            val current = previewGeneration.get()
                            // A key without a numeric suffix stops reading at once. Example: key
                            // preview_7 keeps reading only while previewGeneration is 7.
                            val keyGeneration = key.removePrefix("preview_").toLongOrNull()
                            if (keyGeneration == null || current != keyGeneration) break
                            val data = reader.readChunk() ?: break
                            val chunk = AudioChunk(data)
                            track.chunks.add(chunk)
                            track.pending.offer(chunk)
                        }
                        track.isComplete = true
                    } else {
                        track.isFailed = true
                    }
                }
            }
        } catch (e: Exception) {
            logcat(LogPriority.DEBUG) { "preview synthesis failed: ${e.message}" }
            track.isFailed = true
        }
    }
}
