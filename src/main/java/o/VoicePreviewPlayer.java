/*
 * Plays a short spoken sample of a chosen voice and reports progress as PreviewEvent values on one
 * channel, which getState exposes read-only. Each preview call records the voice's source, emits
 * Selected, then hands the sample text to the player for that source with a callback that emits
 * Finished. The activeSource field is shared state between preview, stop, release and stopActive:
 * it decides which player gets stopped. Calling stop pauses playback but keeps the players, while
 * release also tears them down so the next preview has to build them again.
 */
package o;

import android.content.Context;
import android.media.AudioTrack;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.valnotra.common.model.BookVoice;
import com.valnotra.common.model.VoiceOption;

import java.util.Set;

import kotlin.Unit;

/**
 * Facade that owns the per-source preview players:
 * [NoopSystemVoicePreview] handles SYSTEM voices,
 * [ValnotraVoicePreview] handles VALNOTRA_VOICE options,
 * and [RemotePreview] handles REMOTE voices. Each player is created lazily on
 * first use; the facade stops the previously active player when the source changes.
 */
public final class VoicePreviewPlayer implements PreviewPlayer {
    private final Context context;

    /**
     * The channel starts at Idle, so a new observer sees Idle before any preview; every event from
     * preview, stop and release goes through here.
     */
    private final EventChannel<PreviewEvent> events = ChannelFactory.create(PreviewEvent.Idle.INSTANCE);
    private final StateHolder<PreviewEvent> state = new ReadOnlyState<>(events, null);

    /**
     * These three stay null until the first preview of their source and are reset to null again
     * only by release.
     */
    private NoopSystemVoicePreview systemPreview;
    private ValnotraVoicePreview valnotraPreview;
    private RemotePreview remotePreview;
    /**
     * This is null after construction, stop and release, and stopActive does nothing in that case.
     */
    private VoiceSource activeSource;

    @Override
    public StateHolder<PreviewEvent> getState() {
        return state;
    }

    @Override
    public void preview(VoiceOption voice, String sampleText) {
        // The previous player is stopped only when the source changes. A repeat on the same source
        // relies on that player replacing its own playback: QUEUE_FLUSH for SYSTEM, cancel() for
        // REMOTE, play() for VALNOTRA_VOICE.
        if (activeSource != null && activeSource != voice.getSource()) {
            stopActive();
        }
        activeSource = voice.getSource();
        events.send(new PreviewEvent.Selected(voice.getIdentifier()));
        // The callback captures this call's voice, so Finished carries the same identifier as the
        // Selected sent above even if it fires later on another thread.
        PreviewAction onFinish = () -> {
            events.send(new PreviewEvent.Finished(voice.getIdentifier()));
            return Unit.INSTANCE;
        };
        switch (voice.getSource()) {
            case SYSTEM -> {
                if (systemPreview == null) {
                    systemPreview = new NoopSystemVoicePreview(NoopListener.INSTANCE);
                }
                NoopSystemVoicePreview animating = systemPreview;
                BookVoice bookVoice = voice.toBookVoice();
                // If the engine has no TextToSpeech, no voice list, or no voice whose name
                // matches, nothing is spoken and no Finished is sent, so the last event stays
                // Selected.
                TextToSpeech speech = ((TtsEngine) animating.engine.getValue()).getTextToSpeech();
                if (speech != null) {
                    Set<Voice> voices = speech.getVoices();
                    if (voices != null) {
                        // Pick the installed engine voice whose name matches the requested identifier
                        Voice match = null;
                        for (Voice candidate : voices) {
                            if (Checks.areEqual(candidate.getName(), bookVoice.getIdentifier())) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            speech.setVoice(match);
                            // For an identifier such as "en-x" the id is "preview_en-x". The
                            // listener compares against it so that callbacks for any other
                            // utterance are ignored; each call sets a new listener in place of the
                            // one before.
                            String utteranceId = "preview_".concat(String.valueOf(bookVoice.getIdentifier()));
                            // Finished is sent when the utterance ends or fails.
                            speech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                @Override
                                public void onStart(String id) {}

                                @Override
                                public void onDone(String id) {
                                    if (utteranceId.equals(id)) {
                                        onFinish.invoke();
                                    }
                                }

                                @Override
                                public void onError(String id) {
                                    if (utteranceId.equals(id)) {
                                        onFinish.invoke();
                                    }
                                }
                            });
                            // The params bundle is null, and the utteranceId passed here must
                            // match the one the listener checks, or Finished would never be sent.
                            speech.speak(sampleText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                        }
                    }
                }
            }
            case VALNOTRA_VOICE -> {
                if (valnotraPreview == null) {
                    ValnotraVoicePreview created = new ValnotraVoicePreview(context, NoopListener.INSTANCE);
                    valnotraPreview = created;
                    // The player listener is attached only once, when the preview object is
                    // created, and only if that object has not already been released.
                    if (!created.released) {
                        created.player.addListener((AudioPlayer.Listener) created.playerListener);
                    }
                }
                ValnotraVoicePreview valnotra = valnotraPreview;
                valnotra.play(voice.toBookVoice(), sampleText, onFinish);
            }
            case REMOTE -> {
                if (remotePreview == null) {
                    RemotePreview created = new RemotePreview(NoopListener.INSTANCE);
                    remotePreview = created;
                    // The event collector is started once for each RemotePreview instance, in that
                    // instance's own scope, when the instance is first built.
                    CoroutineLauncher.launch(created.scope, null, null,
                            (SuspendBlock) new RemotePreview.EventCollector(created, null), 3);
                }
                RemotePreview remote = remotePreview;
                BookVoice bookVoice = voice.toBookVoice();
                // Any request still running is cancelled before the counter moves forward, so the
                // new request does not overlap the previous one.
                remote.cancel();
                long requestId = remote.requestCounter.incrementAndGet();
                remote.active = true;
                remote.completionCallback = onFinish;
                // The id comes from the request counter and not from the voice, so two previews of
                // one voice get different ids; the first request gives "preview_1".
                String utteranceId = "preview_".concat(String.valueOf(requestId));
                // The entry for this id is cleared before either task is submitted, so both tasks
                // start from an empty entry.
                remote.entryFor(utteranceId).clear();
                // Synthesis and playback are sent to separate executors but share the utteranceId;
                // only the playback task also receives requestId.
                remote.synthesisExecutor.submit(() -> {
                    RemotePreview.synthesize(remote, utteranceId, sampleText, bookVoice);
                });
                remote.playbackExecutor.submit(() -> {
                    RemotePreview.playWhenReady(remote, utteranceId, requestId);
                });
            }
            // Any source other than the three handled above throws.
            default -> throw new NoMatchingCaseException();
        }
    }

    @Override
    public void stop() {
        // activeSource is read by stopActive before it is cleared, so the player that was running
        // is the one that gets stopped.
        stopActive();
        activeSource = null;
        events.send(PreviewEvent.Idle.INSTANCE);
    }

    @Override
    public void release() {
        // This runs the same steps as stop first, and then disposes of every player that exists,
        // whichever one was active.
        stopActive();
        activeSource = null;
        events.send(PreviewEvent.Idle.INSTANCE);
        // The system player is reset by hand: its pending state is cleared, speech is stopped and
        // its listener removed, and the audio track is stopped, then released, then set to null.
        NoopSystemVoicePreview animating = systemPreview;
        if (animating != null) {
            animating.pendingRequest = null;
            animating.offset = 0;
            animating.pendingText = null;
            TextToSpeech speech = ((TtsEngine) animating.engine.getValue()).getTextToSpeech();
            if (speech != null) {
                speech.stop();
                speech.setOnUtteranceProgressListener(null);
            }
            AudioTrack track = animating.audioTrack;
            if (track != null) {
                track.stop();
            }
            AudioTrack trackToRelease = animating.audioTrack;
            if (trackToRelease != null) {
                trackToRelease.release();
            }
            animating.audioTrack = null;
        }
        systemPreview = null;
        if (valnotraPreview != null) {
            valnotraPreview.release();
        }
        valnotraPreview = null;
        if (remotePreview != null) {
            remotePreview.release();
        }
        remotePreview = null;
    }

    /**
     * Only the player for the recorded source is stopped; none of the player objects are freed
     * here, so a later preview can reuse them.
     */
    private void stopActive() {
        VoiceSource source = activeSource;
        if (source == null) {
            return;
        }
        switch (source) {
            case SYSTEM -> {
                NoopSystemVoicePreview animating = systemPreview;
                if (animating != null) {
                    TextToSpeech speech = ((TtsEngine) animating.engine.getValue()).getTextToSpeech();
                    if (speech != null) {
                        speech.stop();
                    }
                }
            }
            case VALNOTRA_VOICE -> {
                ValnotraVoicePreview valnotra = valnotraPreview;
                if (valnotra != null) {
                    valnotra.stopPlayback();
                }
            }
            case REMOTE -> {
                RemotePreview remote = remotePreview;
                if (remote != null) {
                    remote.cancel();
                }
            }
            default -> throw new NoMatchingCaseException();
        }
    }

    /**
     * The context is kept only to build ValnotraVoicePreview on the first VALNOTRA_VOICE preview.
     */
    public VoicePreviewPlayer(Context context) {
        this.context = context;
    }

    /** Listener that ignores every playback callback. */
    static final class NoopListener implements PreviewListener {
        /**
         * One shared instance is passed to all three players; its resolve returns null for every
         * item.
         */
        public static final NoopListener INSTANCE = new NoopListener();

        private NoopListener() {}

        @Override
        public final void onStarted(PreviewItem item) {}

        @Override
        public final PreviewSource resolve(PreviewItem item) {
            return null;
        }

        @Override
        public final void onFinished(PreviewItem item) {}

        @Override
        public final void onReset() {}

        @Override
        public final void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {}
    }
}
