/*
 * Chooses and builds a voice engine for a context, voice type and session. The static create first
 * clears the engine type and provider according to mask bits. For TTS it then picks an engine
 * through the WhenMappings ordinal table, and falls back to the device's default text-to-speech
 * engine when no engine type is given. MEDIA_OVERLAY gets a MediaOverlayVoice. WhenMappings fills
 * its tables once at class load and tolerates missing enum constants.
 */
package o;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class VoiceEngineFactory {
    /**
     * A shared Creator instance; create is static, so callers can reach it without this field.
     */
    public static final VoiceEngineFactory.Creator factory = new VoiceEngineFactory.Creator((byte) 0);

    public static final class Creator {

        private Creator() {
        }

        // Bits 8 and 16 of the mask reset the engine type and the speech provider to null.
        public static VoiceEngine create(Context context, VoiceType voiceType, Session session, EngineType engineType, SpeechProvider provider, int mask) {
            // Stays null unless a provider with a non-null TextToSpeech reports a default engine,
            // and a null value leads to the SystemVoice fallback.
            String defaultEngine = null;
            // For example, mask 24 (8 plus 16) clears both values, so a TTS request goes straight
            // to the default-engine fallback and ends with SystemVoice.
            if ((mask & 8) != 0)
                engineType = null;
            if ((mask & 16) != 0)
                provider = null;
            Checks.checkNotNullParameter(context, "");
            Checks.checkNotNullParameter(voiceType, "");
            Checks.checkNotNullParameter(session, "");
            switch (voiceType) {
                case TTS: {
                    int engineIndex;
                    if (engineType == null) {
                        engineIndex = -1;
                    } else {
                        // Maps the ordinal to 1 to 3 for VALNOTRA_VOICE, SYSTEM and REMOTE; -1
                        // is kept for a null engine type. An unmapped constant gives 0 and throws
                        // UnsupportedEngineException.
                        engineIndex = WhenMappings.$SwitchMap$o$EngineType[engineType.ordinal()];
                    }
                    // The value -1 means no engine type was given and skips to the fallback; 1, 2
                    // and 3 build EmbeddedVoice, SystemVoice and RemoteVoice. For example, SYSTEM
                    // maps to 2 and returns a SystemVoice.
                    if (engineIndex != -1) {
                        if (engineIndex != 1) {
                            if (engineIndex != 2) {
                                if (engineIndex != 3) {
                                    throw new UnsupportedEngineException();
                                }
                                return (VoiceEngine) (new RemoteVoice(session));
                            }
                            return (VoiceEngine) (new SystemVoice(session));
                        }
                        // Of the TTS engines, only EmbeddedVoice also takes the context.
                        return (VoiceEngine) (new EmbeddedVoice(context, session));
                    }
                    // No engine chosen: follow the system's default text-to-speech engine.
                    if (provider != null) {
                        TextToSpeech textToSpeech = provider.getTextToSpeech();
                        if (textToSpeech != null) {
                            defaultEngine = textToSpeech.getDefaultEngine();
                        }
                    }
                    // A default engine equal to this package name selects EmbeddedVoice. A missing
                    // provider, a null TextToSpeech or any other default engine ends with
                    // SystemVoice.
                    if (Checks.areEqual((Object) defaultEngine, (Object) "com.valnotra.voice")) {
                        return (VoiceEngine) (new EmbeddedVoice(context, session));
                    }
                    return (VoiceEngine) (new SystemVoice(session));
                }
                case MEDIA_OVERLAY:
                    return (VoiceEngine) (new MediaOverlayVoice(context, session));
                // Any voice type other than TTS and MEDIA_OVERLAY returns null, so callers must
                // handle a null engine.
                default:
                    return null;
            }
        }

        /**
         * Delegates to the private constructor; the byte argument does not affect the result.
         */
        public Creator(byte marker) {
            this();
        }

        public static final class WhenMappings {
            public static final int[] $SwitchMap$o$EngineType;
            public static final int[] $SwitchMap$o$VoiceType;

            static {
                // The arrays are sized by each enum's constant count at run time and start filled
                // with 0, so any constant not stored here maps to 0.
                int[] engineTypes = new int[EngineType.values().length];
                // Each store catches NoSuchFieldError, so if a constant is missing from the enum
                // at run time, only its entry stays 0 and the rest of the table still loads.
                try {
                    engineTypes[EngineType.VALNOTRA_VOICE.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    engineTypes[EngineType.SYSTEM.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    engineTypes[EngineType.REMOTE.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$o$EngineType = engineTypes;
                // The VoiceType table follows the same pattern: TTS maps to 1 and MEDIA_OVERLAY to
                // 2.
                int[] voiceTypes = new int[VoiceType.values().length];
                try {
                    voiceTypes[VoiceType.TTS.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    voiceTypes[VoiceType.MEDIA_OVERLAY.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$o$VoiceType = voiceTypes;
            }
        }
    }
}
