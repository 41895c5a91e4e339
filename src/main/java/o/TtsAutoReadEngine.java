/*
 * Reads text parts aloud through Android TextToSpeech and reports start, progress, completion and
 * errors to an AutoReadCallback. The TextToSpeech instance comes from an AutoReadProvider that is
 * resolved lazily through Koin on first use. applySettings picks the voice and speech rate. play
 * speaks a part's currentSentence under the part id, and the utterance listener turns engine
 * ranges into highlight offsets through speakPart. pause records the last word offset so that the
 * next play of the same part resumes from it, while stop clears that state. A separate AudioTrack
 * is created by prepareAudio and released by pause, stop or the next prepareAudio.
 */
package o;

import app.AutoReadProvider;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class TtsAutoReadEngine implements AutoReadEngine, KoinComponent {
    private final AutoReadCallback callback;
    /**
     * Set only by applySettings, and only from a TtsSettings, and read by getHighlightMode to
     * decide between word and sentence highlighting.
     */
    private TtsSettings currentVoice;
    public AutoReadTextPart currentPart;
    /**
     * Start of the last word range from onRangeStart, measured in the currently spoken (possibly
     * trimmed) text; play and stop reset it to 0.
     */
    public int currentOffset;
    /**
     * Non-null only between pause and the next play; it holds the character index at which to
     * resume.
     */
    public Integer restartIndex;
    public final Lazy ttsHolder;
    private final AudioAttributes audioAttributes;
    private final AudioFormat audioFormat;
    private final UtteranceProgressListener utteranceListener;
    public AudioTrack audioTrack;

    static {
        new DefaultMarker((byte) 0);
    }
    
    public TtsAutoReadEngine(final AutoReadCallback callback) {
        super();
        this.callback = callback;
        final KoinComponent component = this;
        // The provider is resolved on the first getValue, so no Koin lookup happens during
        // construction.
        this.ttsHolder = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new TtsAutoReadEngine$ttsInit(component));
        // Media usage with speech content, 16-bit stereo PCM; these are used only when
        // prepareAudio builds the AudioTrack.
        this.audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        this.audioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
        final TtsAutoReadEngine self = this;
        this.utteranceListener = new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                // In word mode, highlighting comes from onRangeStart. Otherwise a 0..0 range is
                // sent, which speakPart turns into originOffset.start plus the trimmed length,
                // i.e. the start of what is being spoken.
                if (getHighlightMode(self) == HighlightingMode.WORD) {
                    return;
                }
                speakPart(self, getCurrentPart(self), new OffsetRange(0, 0));
            }
            
            @Override
            public void onRangeStart(final String utteranceId, final int start, final int end, final int frame) {
                if (utteranceId == null) {
                    return;
                }
                // Sentence mode keeps the whole-sentence highlight from onStart and ignores
                // per-word ranges.
                if (getHighlightMode(self) == HighlightingMode.SENTENCE) {
                    return;
                }
                // Recording the word start here lets pause resume at this word rather than at the
                // start of the sentence.
                setCurrentOffset(self, start);
                speakPart(self, getCurrentPart(self), new OffsetRange(start, end));
            }
            
            @Override
            public void onDone(final String utteranceId) {
                final AutoReadTextPart currentPart = getCurrentPart(self);
                if (currentPart != null) {
                    getCallback(self).onPartFinished(currentPart);
                }
            }
            
            @Override
            public void onError(final String utteranceId) {
                // Any utterance error is reported as a stop with the flag false and code 4, and no
                // retry is made.
                getCallback(self).onPlaybackStopped(false, 4);
            }
        };
    }
    
    /**
     * These static accessors let the anonymous listener reach engine state.
     */
    public static final void setCurrentOffset(final TtsAutoReadEngine ttsAutoReadEngine, final int currentOffset) {
        ttsAutoReadEngine.currentOffset = currentOffset;
    }
    
    public static final AutoReadCallback getCallback(final TtsAutoReadEngine ttsAutoReadEngine) {
        return ttsAutoReadEngine.callback;
    }
    
    public static final AutoReadTextPart getCurrentPart(final TtsAutoReadEngine ttsAutoReadEngine) {
        return ttsAutoReadEngine.currentPart;
    }
    
    @Override
    public final void setParts(final List<? extends AutoReadPart> parts, final int index) {
        AutoReadEngine.super.setParts(parts, index);
    }
    
    @Override
    public final void applySettings(final AutoReadSettings settings, final AutoReadOptions options) {
        // Settings of any other type are ignored, leaving the voice and rate unchanged.
        final boolean b = settings instanceof TtsSettings;
        TtsSettings currentVoice = null;
        if (b) {
            currentVoice = (TtsSettings) settings;
        }
        final TtsSettings currentVoice2;
        if ((currentVoice2 = currentVoice) != null) {
            this.currentVoice = currentVoice2;
            final TextToSpeech textToSpeech = ((AutoReadProvider) this.ttsHolder.getValue()).getTextToSpeech();
            if (textToSpeech != null) {
                final com.valnotra.common.model.BookVoice bookVoice = currentVoice2.bookVoice;
                final Set<Voice> voices = textToSpeech.getVoices();
                Voice voice = null;
                if (voices != null) {
                    // The first installed voice whose name equals the book voice identifier is
                    // chosen.
                    for (final Voice candidate : voices) {
                        if (Intrinsics.areEqual(candidate.getName(), bookVoice.getIdentifier())) {
                            voice = candidate;
                            break;
                        }
                    }
                }
                if (voice != null) {
                    textToSpeech.setVoice(voice);
                }
                else {
                    // With no matching voice, only the language is set; a blank language falls
                    // back to the device default locale, while for example "en" gives new
                    // Locale("en").
                    final String language = bookVoice.getLanguage();
                    Locale locale;
                    if (StringsKt.isBlank(language)) {
                        locale = Locale.getDefault();
                    }
                    else {
                        locale = new Locale(bookVoice.getLanguage());
                    }
                    textToSpeech.setLanguage(locale);
                }
                // The rate is applied on every call that gets a TtsSettings, even when the voice
                // lookup fails.
                textToSpeech.setSpeechRate((float) currentVoice2.getRate());
            }
        }
    }
    
    @Override
    public final void play(final AutoReadPart part) {
        // Parts that are not AutoReadTextPart cause a ClassCastException here.
        final AutoReadTextPart textPart = (AutoReadTextPart) part;
        final Integer restartIndex = this.restartIndex;
        final AutoReadTextPart currentPart = this.currentPart;
        // Resuming the same part continues from where it was paused
        if (Intrinsics.areEqual((currentPart != null) ? currentPart.id : null, textPart.id) && restartIndex != null && restartIndex > 0) {
            // The part's text is shortened in place. speakPart recovers the cut length from
            // originSentence so highlights still map to the full text.
            final String substring = textPart.currentSentence.substring(restartIndex);
            textPart.currentSentence = substring;
        }
        // Clearing restartIndex makes the trim happen once. Resetting currentOffset matters
        // because new ranges are relative to the new spoken string. For example, pausing at 30 in
        // a 100-char sentence leaves 70 chars; a second pause at 20 trims that to 50, and
        // speakPart still finds 50 trimmed.
        this.restartIndex = null;
        this.currentOffset = 0;
        this.currentPart = textPart;
        final TextToSpeech textToSpeech = ((AutoReadProvider) this.ttsHolder.getValue()).getTextToSpeech();
        if (textToSpeech != null) {
            // The listener is reinstalled on every play because stopSpeaking removes it.
            textToSpeech.setOnUtteranceProgressListener(this.utteranceListener);
            // Flushing replaces anything still queued.
            textToSpeech.speak(textPart.currentSentence, TextToSpeech.QUEUE_FLUSH, null, textPart.id);
        }
        // This is reported even when no TextToSpeech is available and nothing was spoken.
        this.callback.onPlaybackStarted();
    }
    
    @Override
    public final void pause() {
        // The offset is saved before stopping, so the resume point is the last word reported by
        // onRangeStart, or 0 if none was.
        this.restartIndex = this.currentOffset;
        this.stopSpeaking();
        final AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            audioTrack.stop();
        }
        final AudioTrack audioTrack2 = this.audioTrack;
        if (audioTrack2 != null) {
            audioTrack2.release();
        }
        // Nulling the field keeps later calls from stopping or releasing an AudioTrack that has
        // already been released.
        this.audioTrack = null;
    }
    
    @Override
    public final void stop() {
        // Unlike pause, stop clears the part and the resume index, so the next play speaks the
        // full currentSentence.
        this.restartIndex = null;
        this.currentOffset = 0;
        this.currentPart = null;
        this.stopSpeaking();
        final AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            audioTrack.stop();
        }
        final AudioTrack audioTrack2 = this.audioTrack;
        if (audioTrack2 != null) {
            audioTrack2.release();
        }
        this.audioTrack = null;
    }
    
    @Override
    public final boolean isPlaying() {
        // A missing TextToSpeech counts as not playing.
        final TextToSpeech textToSpeech = ((AutoReadProvider) this.ttsHolder.getValue()).getTextToSpeech();
        Boolean speaking;
        if (textToSpeech != null) {
            speaking = textToSpeech.isSpeaking();
        }
        else {
            speaking = null;
        }
        if (speaking != null) {
            return speaking;
        }
        return false;
    }
    
    /**
     * Stops speech and detaches the listener; pause and stop both call it before releasing the
     * AudioTrack.
     */
    private final void stopSpeaking() {
        final TextToSpeech textToSpeech = ((AutoReadProvider) this.ttsHolder.getValue()).getTextToSpeech();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.setOnUtteranceProgressListener(null);
        }
    }
    
    // Voices that need a network connection are highlighted by sentence, the others by word
    public static final HighlightingMode getHighlightMode(final TtsAutoReadEngine ttsAutoReadEngine) {
        final TtsSettings currentVoice = ttsAutoReadEngine.currentVoice;
        Boolean networkRequired = null;
        com.valnotra.common.model.BookVoice bookVoice;
        String identifier;
        if (currentVoice != null && (bookVoice = currentVoice.bookVoice) != null) {
            identifier = bookVoice.getIdentifier();
        }
        else {
            identifier = null;
        }
        TextToSpeech textToSpeech;
        Set<Voice> voices;
        Voice voice = null;
        // Any missing link (no settings, no TextToSpeech, no voice list or no name match) leaves
        // networkRequired null and gives WORD.
        if (identifier != null && (textToSpeech = ((AutoReadProvider) ttsAutoReadEngine.ttsHolder.getValue()).getTextToSpeech()) != null
                && (voices = textToSpeech.getVoices()) != null) {
            for (final Voice candidate : voices) {
                if (Intrinsics.areEqual(candidate.getName(), identifier)) {
                    voice = candidate;
                    break;
                }
            }
        }
        if (voice != null) {
            networkRequired = voice.isNetworkConnectionRequired();
        }
        if (networkRequired != null && networkRequired) {
            return HighlightingMode.SENTENCE;
        }
        return HighlightingMode.WORD;
    }
    
    /**
     * Maps a range in the spoken text to source coordinates, stores it with the highlight mode on
     * the part, and sends the part to onProgress.
     */
    public static final void speakPart(final TtsAutoReadEngine ttsAutoReadEngine, final AutoReadTextPart part, final OffsetRange range) {
        if (part != null) {
            final Number fullLength = part.originSentence.length();
            int rangeStart = 0;
            final int fullCount = fullLength != null ? fullLength.intValue() : 0;
            final Number textLength = part.currentSentence.length();
            // Characters dropped from the front by a resume. For example, an originSentence of 100
            // chars resumed at 30 leaves 70, so trimmed is 30.
            final int trimmed = fullCount - (textLength != null ? textLength.intValue() : 0);
            // A null originOffset.start counts as 0.
            final Number start = part.originOffset.start;
            if (start != null) {
                rangeStart = start.intValue();
            }
            // Shifts the range from the spoken text back to source coordinates. With
            // originOffset.start 200, trimmed 30 and range 5..9, the highlight is 235..239.
            final OffsetRange highlight = new OffsetRange(range.start + rangeStart + trimmed, range.end + rangeStart + trimmed);
            part.currentOffset = highlight;
            final AutoReadCallback callback = ttsAutoReadEngine.callback;
            part.highlightingMode = getHighlightMode(ttsAutoReadEngine);
            callback.onProgress(part);
            return;
        }
        // onStart and onRangeStart pass currentPart directly, so they reach this throw whenever it
        // is null.
        throw new IllegalArgumentException("TtsAutoReadEngine: AutoReadTextPart must not be null during playing".toString());
    }
    
    @Override
    public final Koin getKoin() {
        // Always uses the global default Koin context; the lazy provider lookup relies on it.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
    
    /**
     * Replaces any existing track with a new one that has an 8092-byte buffer and is started at
     * once; nothing in this class writes audio to it.
     */
    @Override
    public final void prepareAudio() {
        final AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            audioTrack.stop();
        }
        final AudioTrack audioTrack2 = this.audioTrack;
        if (audioTrack2 != null) {
            audioTrack2.release();
        }
        this.audioTrack = new AudioTrack.Builder().setAudioAttributes(this.audioAttributes).setAudioFormat(this.audioFormat).setBufferSizeInBytes(8092).build();
        final AudioTrack audioTrack3 = this.audioTrack;
        if (audioTrack3 != null) {
            audioTrack3.play();
        }
    }
    
    /**
     * The byte constructor ignores its argument and only delegates to the private constructor.
     */
    public static final class DefaultMarker
    {
        private DefaultMarker() {
        }

        public DefaultMarker(final byte marker) {
            this();
        }
    }
}
