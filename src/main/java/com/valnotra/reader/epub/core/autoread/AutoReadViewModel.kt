/*
 * Coordinates auto-reading of an EPUB, by text-to-speech or media overlay, between what is on
 * screen and an AutoReadManager. Rate and voice flows from AutoReadDataHandler are turned into
 * engine settings and pushed to the manager, while the manager's state is watched to keep the
 * media-overlay refId of visible contents in step with the narration. Page changes arrive through
 * updateVisibleContents, which switches mode, stops and restarts a session, or moves playback when
 * the playing spot leaves the screen. User actions become AutoReadIntents. No session can start
 * until initialize has supplied the book.
 */
package com.valnotra.reader.epub.core.autoread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AutoReadDataHandler
import app.AutoReadIntent
import app.AutoReadPosition
import app.AutoReadProvider
import app.AutoReadSettingsFactory
import app.AutoReadState
import app.MediaOverlayPosition
import app.TtsPosition
import app.VisibleContent
import app.VoiceUtils
import app.`VoiceUtils$VoiceNameComparator`
import com.valnotra.common.model.TtsMode
import com.valnotra.common.model.VoiceSource
import o.AutoReadSettings
import com.valnotra.common.model.BookVoice
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubReaderState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat
import java.util.Locale

class AutoReadViewModel(
    private val autoReadProvider: AutoReadProvider,
    private val autoReadManager: AutoReadManager,
    private val dataHandler: AutoReadDataHandler
) : ViewModel(), AutoReadStateHandler {
    /**
     * NONE means no mode is known yet. The settings flow below reads this value at each emission
     * rather than combining it, so a mode change alone emits no new settings; startSession builds
     * its own.
     */
    private val currentMode: MutableStateFlow<EpubAutoReadMode> = MutableStateFlow(EpubAutoReadMode.NONE)
    private var currentBook: EpubBook? = null
    override var visibleContents: List<VisibleContent> = emptyList()
        private set
    /**
     * Pending asynchronous session start. It is cancelled when another start begins, so only the
     * latest requested mode gets its session.
     */
    private var startSessionJob: Job? = null
    /**
     * Last settings handed to the manager, written both by the settings flow and by startSession.
     */
    private var currentEngineSettings: AutoReadSettings? = null
    override val state: StateFlow<AutoReadState> = autoReadManager.state

    init {
        viewModelScope.launch {
            combine(dataHandler.audioRate, dataHandler.voice) { audioRate, voice ->
                // A missing or NaN rate falls back to the minimum speed of 1.0
                val speed = audioRate?.value?.toDouble()?.takeUnless { it.isNaN() } ?: 0.0
                // Coercion also raises any low rate, so 1.5 stays 1.5 while 0.8, null or NaN all
                // become 1.0. A null result from the factory is dropped below, keeping the
                // previous settings.
                AutoReadSettingsFactory.create(currentMode.value, speed.coerceAtLeast(1.0), voice)
            }.collect { settings ->
                if (settings != null) {
                    currentEngineSettings = settings
                    autoReadManager.updateSettings(settings)
                }
            }
        }
        viewModelScope.launch {
            // Every mode except OFF counts as TTS being enabled.
            dataHandler.ttsMode.collect { ttsMode ->
                autoReadManager.updateTtsEnabled(ttsMode != TtsMode.OFF)
            }
        }
        viewModelScope.launch {
            state.collect { autoReadState ->
                val position = when (autoReadState) {
                    is AutoReadState.Playing -> autoReadState.position
                    is AutoReadState.Paused -> autoReadState.position
                    else -> null
                }
                // Only media-overlay positions from Playing or Paused states trigger a sync; TTS
                // positions and other states are ignored.
                val mediaOverlayPosition = position as? MediaOverlayPosition ?: return@collect
                syncVisibleContentsRefId(mediaOverlayPosition.refId, mediaOverlayPosition.chapterIndex)
            }
        }
    }

    /**
     * Replaces the list with a copy in which each media-overlay entry of the given chapter takes
     * the narrated refId. Entries of other chapters and TTS entries are unchanged.
     */
    private fun syncVisibleContentsRefId(refId: String, chapterIndex: Int) {
        visibleContents = visibleContents.map { copy ->
            if (copy is VisibleContent.MediaOverlay && copy.chapterIndex == chapterIndex) copy.copy(refId = refId) else copy
        }
    }

    fun initialize(currentBook: EpubBook) {
        this.currentBook = currentBook
    }

    /**
     * Picks a voice and publishes rate, voice, TTS mode and autoplay to the data handler, whose
     * flows then feed the settings pipeline in init. A saved voice for the book language wins.
     * Otherwise the system voices are sorted by name, and the first whose locale language matches
     * is used, else the first voice at all. For example, with language "fr" and only "en" saved, a
     * French system voice is chosen. Without an engine, voices or a saved entry, the voice stays
     * null.
     */
    fun setSettings(state: EpubReaderState, respectAutoplayMode: Boolean = false) {
        val language = state.language()
        val voices = state.voices
        var voice: BookVoice? = null
        val availableVoices = autoReadProvider.textToSpeech?.voices
        val bestVoice = availableVoices?.takeIf { voices0 ->
            voices0.isNotEmpty()
        }?.let { voicesList ->
            voicesList.sortedWith(`VoiceUtils$VoiceNameComparator`<Any>())
                .find { candidate -> candidate.locale.language.equals(Locale(language).language, ignoreCase = true) }
                ?: voicesList.first()
        }
        val voiceName = voices[language]
        if (voiceName != null) {
            voice = VoiceUtils.createBookVoice(voiceName, language)
        } else if (bestVoice != null) {
            voice = BookVoice(language, bestVoice.name, VoiceSource.SYSTEM)
        }
        val ttsMode = state.ttsMode
        val audioRate = state.audioRate
        // Callers that do not ask to respect the stored mode get autoplay switched on.
        val mediaOverlayAutoplay = if (respectAutoplayMode) state.isMediaOverlayAutoplayMode else true
        dataHandler.audioRateState.value = audioRate
        dataHandler.voiceState.value = voice
        dataHandler.ttsModeState.value = ttsMode
        dataHandler.mediaOverlayAutoplayState.value = mediaOverlayAutoplay
    }

    override fun updateVisibleContents(visibleContents: List<VisibleContent>) {
        this.visibleContents = visibleContents
        autoReadManager.updateMediaOverlayAvailable(visibleContents.any { it is VisibleContent.MediaOverlay })
        // The first visible entry decides the active mode. An empty list only stores the list and
        // clears media-overlay availability.
        visibleContents.firstOrNull()?.let { activeContent ->
            val activeMode = activeContent.mode
            val effectiveState = autoReadManager.state.value
            // Without a known mode, adopt the mode of the session that is already running
            val bolPosition: AutoReadPosition? = if (currentMode.value == EpubAutoReadMode.NONE) {
                when (effectiveState) {
                    is AutoReadState.Playing -> effectiveState.position
                    is AutoReadState.Paused -> effectiveState.position
                    else -> null
                }
            } else null
            // The running session's position type gives its mode, which is adopted only when it
            // equals the mode of the first visible entry.
            bolPosition?.let { position ->
                val mode = when (position) {
                    is TtsPosition -> EpubAutoReadMode.TTS
                    is MediaOverlayPosition -> EpubAutoReadMode.MEDIA_OVERLAY
                }
                if (mode == activeMode) {
                    currentMode.value = mode
                }
            }
            // On a mode change, anything not idle is stopped first. A new session is started in
            // the new mode if the manager still reports an active session; otherwise the mode is
            // only recorded. The visibility check below is then skipped.
            if (currentMode.value != activeMode) {
                logcat(LogPriority.DEBUG) { "Updating mode: ${currentMode.value} -> $activeMode" }
                if (effectiveState is AutoReadState.Idle) {
                    // do nothing
                } else {
                    autoReadManager.handleIntent(AutoReadIntent.Stop.INSTANCE)
                }
                if (autoReadManager.hasActiveSession()) {
                    startSession(activeMode)
                } else {
                    currentMode.value = activeMode
                }
                return@let
            }

            // If the playing position lies in no visible entry, playback jumps to the first one.
            // Playing chapter 3 while chapter 4 with offsets 0..800 is shown sends PlayFrom(4,
            // null, 0).
            if (effectiveState is AutoReadState.Playing) {
                val isStillVisible = visibleContents.any { content ->
                    isPartVisibleInContent(effectiveState.position, content)
                }
                if (!isStillVisible) {
                    toPlayIntent(activeContent)?.let { intent ->
                        autoReadManager.handleIntent(intent)
                    }
                }
            }
        }
    }

    /**
     * A pause resumes only if its position is still on screen. Otherwise playback restarts from
     * the first visible entry, as from idle. Preparing, Unavailable and Failed states ignore the
     * toggle.
     */
    fun togglePlayPause() {
        val currentState = state.value
        logcat(LogPriority.DEBUG) { "User toggled playPause. Current state: ${currentState::class.simpleName}" }
        when (currentState) {
            is AutoReadState.Playing -> {
                autoReadManager.handleIntent(AutoReadIntent.Pause.INSTANCE)
            }
            is AutoReadState.Paused -> {
                val mediaOverlayData = currentState.position
                val isStillVisible = visibleContents.any { content ->
                    isPartVisibleInContent(mediaOverlayData, content)
                }
                if (isStillVisible) {
                    autoReadManager.handleIntent(AutoReadIntent.Resume.INSTANCE)
                } else {
                    handlePlayFromIdle()
                }
            }
            is AutoReadState.Idle -> {
                handlePlayFromIdle()
            }
            is AutoReadState.Preparing,
            is AutoReadState.Unavailable,
            is AutoReadState.Failed -> {
                logcat(LogPriority.DEBUG) { "Ignoring playPause toggle. Current state: ${currentState::class.simpleName}" }
            }
        }
    }

    /**
     * Without a refId, the refId of the first visible media-overlay entry in that chapter is used.
     * Selecting the spot that is already playing pauses it instead. With no session, one is
     * started in the first visible entry's mode and the intent is sent once it is up; with nothing
     * visible, nothing happens.
     */
    fun togglePlayFrom(chapterIndex: Int, startOffset: Int, refId: String? = null) {
        val currentState = state.value
        val resolvedTargetId = refId ?: visibleContents.filterIsInstance<VisibleContent.MediaOverlay>()
            .find { it.chapterIndex == chapterIndex }?.refId

        if (currentState is AutoReadState.Playing && currentState.position.chapterIndex == chapterIndex && currentState.position.matches(resolvedTargetId, startOffset)) {
            autoReadManager.handleIntent(AutoReadIntent.Pause.INSTANCE)
            return
        }
        logcat(LogPriority.DEBUG) { "User selected playFrom for chapter $chapterIndex, target $resolvedTargetId, offset $startOffset" }
        val intent = AutoReadIntent.PlayFrom(chapterIndex, resolvedTargetId, startOffset)
        if (!autoReadManager.hasActiveSession()) {
            visibleContents.firstOrNull()?.mode?.let { mode ->
                startSession(mode, intent)
            }
        } else {
            autoReadManager.handleIntent(intent)
        }
    }

    fun toggleNext() {
        autoReadManager.handleIntent(AutoReadIntent.Next.INSTANCE)
    }

    fun togglePrevious() {
        autoReadManager.handleIntent(AutoReadIntent.Previous.INSTANCE)
    }

    fun toggleStop() {
        autoReadManager.handleIntent(AutoReadIntent.Stop.INSTANCE)
    }

    fun release() {
        logcat(LogPriority.DEBUG) { "Releasing AutoReadViewModel and AutoReadManager." }
        // The provider's intent is cleared before the manager is released.
        autoReadProvider.setIntent(null)
        autoReadManager.release()
    }

    /**
     * Returns without touching the mode if initialize has not run. The mode is set at once, before
     * the asynchronous start, so updateVisibleContents sees it immediately. If no settings can be
     * built, no session starts, yet the mode stays changed. The initial intent is sent only after
     * the manager's startSession call returns.
     */
    private fun startSession(mode: EpubAutoReadMode, initialIntent: AutoReadIntent? = null) {
        val book = currentBook ?: return
        currentMode.value = mode
        startSessionJob?.let { it.cancel() }
        startSessionJob = viewModelScope.launch {
            val settings = generateSettingsForMode(mode) ?: return@launch
            currentEngineSettings = settings
            autoReadManager.startSession(EpubAutoReadAdapter(book), mode, settings)
            initialIntent?.let { autoReadManager.handleIntent(it) }
        }
    }

    /**
     * Reuses the running session when it already has the first entry's mode; otherwise starts a
     * fresh one carrying the play intent. Entry kinds without a play intent do nothing.
     */
    private fun handlePlayFromIdle() {
        visibleContents.firstOrNull()?.let {
            val mode = it.mode
            val intent = toPlayIntent(it)
            if (intent != null) {
                logcat(LogPriority.DEBUG) { "Handling playFrom idle: $intent" }
                if (currentMode.value == mode && autoReadManager.hasActiveSession()) {
                    autoReadManager.handleIntent(intent)
                } else {
                    startSession(mode, intent)
                }
            }
        }
    }

    /**
     * TTS entries play from their start offset, or 0 when it is missing. Media-overlay entries
     * play from their refId with an offset of -1 instead of a character offset. Any other kind
     * yields null.
     */
    private fun toPlayIntent(content: VisibleContent): AutoReadIntent? {
        return when (content) {
            is VisibleContent.Tts -> AutoReadIntent.PlayFrom(
                content.chapterIndex,
                null,
                content.startOffset?.toInt() ?: run {
                    content.logcat(LogPriority.DEBUG) { "TTS content is missing offset, defaulting to 0." }
                    0
                }
            )

            is VisibleContent.MediaOverlay -> AutoReadIntent.PlayFrom(
                content.chapterIndex,
                content.refId,
                -1
            )

            else -> null
        }
    }

    /**
     * Takes one snapshot of rate and voice with the same speed rule as init, but for the given
     * mode instead of currentMode. first() suspends until both flows have emitted.
     */
    private suspend fun generateSettingsForMode(mode: EpubAutoReadMode): AutoReadSettings? {
        return combine(dataHandler.audioRate, dataHandler.voice) { audioRate, voice ->
            // A missing or NaN rate falls back to the minimum speed of 1.0
            val speed = audioRate?.value?.toDouble()?.takeUnless { it.isNaN() } ?: 0.0
            AutoReadSettingsFactory.create(mode, speed.coerceAtLeast(1.0), voice)
        }.first()
    }

    /**
     * Chapters must match first. For TTS, the position's range start must fall within the entry's
     * inclusive offsets, so a start of 120 or 400 is visible in 100..400; a missing offset means
     * not visible. For media overlays, either the refId or the fragmentId must equal the entry's
     * refId. A position of the other kind is never visible.
     */
    private fun isPartVisibleInContent(item: AutoReadPosition, content: VisibleContent): Boolean {
        val targetId = item.chapterIndex
        val contentTargetId = content.chapterIndex
        if (targetId != contentTargetId) return false

        return when (content) {
            is VisibleContent.Tts -> {
                val paragraphItem = item as? TtsPosition ?: return false
                val startOffset = content.startOffset?.toInt() ?: return false
                val endOffset = content.endOffset?.toInt() ?: return false

                paragraphItem.range.start in startOffset..endOffset
            }
            is VisibleContent.MediaOverlay -> {
                val mediaOverlayItem = item as? MediaOverlayPosition ?: return false
                mediaOverlayItem.refId == content.refId ||
                        mediaOverlayItem.fragmentId == content.refId
            }
            else -> false
        }
    }
}
