/*
 * Coordinates auto-read by holding at most one AutoReadSession and exposing its state as one
 * StateFlow. startSession releases any previous session, configures the shared playback
 * controller, builds a TTS or media overlay audio source for the mode, wraps it in a session with
 * its own scope and publishes it. The public state follows whichever session is current and is
 * replaced by Unavailable when TTS is disabled and no media overlay is available. Intents and TTS
 * toggles are routed to the current session, and release stops the controller and cancels the
 * session's coroutines.
 */
package com.valnotra.reader.epub.core.autoread

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import app.AutoReadIntent
import app.AutoReadState
import app.TtsPosition
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import o.AutoReadBook
import o.AutoReadPlaybackController
import o.AutoReadSession
import o.AutoReadSettings
import o.MediaOverlaySourceFactory
import o.TtsSourceFactory

/**
 * Coordinator of the auto-read subsystem.
 *
 * Owns a single active AutoReadSession at a time (TTS or Media Overlay, never both).
 */
class AutoReadManager(
    private val playbackController: AutoReadPlaybackController,
    private val ttsSourceFactory: TtsSourceFactory,
    private val moSourceFactory: MediaOverlaySourceFactory,
    private val crashlyticsProvider: CrashlyticsProvider,
) {
    /**
     * Hosts the eagerly shared state flows for the manager's whole lifetime; release cancels only
     * the session's scope, not this one.
     */
    private val managerScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob()
    )

    private val currentSession = MutableStateFlow<AutoReadSession?>(null)
    private val ttsEnabled = MutableStateFlow(true)

    private val mediaOverlayAvailable = MutableStateFlow(false)

    /**
     * flatMapLatest drops the old session's flow as soon as a new one is published, and a null
     * session reads as Idle; eager sharing keeps value current for updateTtsEnabled.
     */
    @ExperimentalCoroutinesApi
    private val sessionState = currentSession.flatMapLatest { session ->
        session?.state ?: flowOf(AutoReadState.Idle)
    }.stateIn(managerScope, SharingStarted.Eagerly, AutoReadState.Idle)

    /**
     * With moAvailable false and enabled false the result is Unavailable whatever the session
     * reports; if either is true the session state passes through unchanged.
     */
    val state: StateFlow<AutoReadState> = combine(sessionState, ttsEnabled, mediaOverlayAvailable) { session, enabled, moAvailable ->
        if (!moAvailable && !enabled) AutoReadState.Unavailable else session
    }.stateIn(managerScope, SharingStarted.Eagerly, AutoReadState.Idle)

    fun updateMediaOverlayAvailable(available: Boolean) {
        mediaOverlayAvailable.value = available
    }

    fun hasActiveSession(): Boolean = currentSession.value != null

    @Throws(IOException::class)
    fun startSession(
        book: AutoReadBook,
        mode: EpubAutoReadMode,
        settings: AutoReadSettings,
    ) {
        // Releasing first keeps a single session: the old session's scope is cancelled before the
        // controller is reconfigured for the new one.
        release()
        playbackController.configure(mode, settings)

        // Any mode other than TTS uses the media overlay factory; if a factory throws IOException,
        // no session is published and the manager stays released.
        val source = if (mode == EpubAutoReadMode.TTS) {
            ttsSourceFactory.create(book)
        } else {
            moSourceFactory.create(book)
        }
        // Each session gets its own scope so release can cancel its coroutines without touching
        // the manager's flows.
        val sessionScope = CoroutineScope(
            Dispatchers.Main + SupervisorJob()
        )
        val session = AutoReadSession(
            audioSource = source,
            playbackController = playbackController,
            scope = sessionScope,
            crashlyticsProvider = crashlyticsProvider,
        )
        currentSession.value = session
    }

    fun handleIntent(intent: AutoReadIntent) {
        currentSession.value?.handleIntent(intent)
    }

    fun updateSettings(settings: AutoReadSettings) {
        playbackController.updateSettings(settings)
    }

    fun updateTtsEnabled(enabled: Boolean) {
        ttsEnabled.value = enabled
        // Only a session reading a TTS position is stopped; a media overlay position keeps
        // playing, and a Preparing or Idle session yields null and is left alone.
        if (!enabled) {
            // Stop the session when its current segment is read by TTS
            val currentState = sessionState.value
            val currentSegment = when (currentState) {
                is AutoReadState.Playing -> currentState.position
                is AutoReadState.Paused -> currentState.position
                else -> null
            }
            if (currentSegment is TtsPosition) {
                handleIntent(AutoReadIntent.Stop.INSTANCE)
            }
        }
    }

    fun release() {
        playbackController.stop()
        currentSession.value?.let { session ->
            session.job?.cancel()
            session.scope.cancel()
        }
        // Setting null makes sessionState fall back to Idle through flatMapLatest.
        currentSession.value = null
    }
}
