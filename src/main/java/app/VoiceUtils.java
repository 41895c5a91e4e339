/*
 * Voice helpers: a check for whether one voice app package is installed, parsing of stored voice
 * strings into BookVoice, and the entry point that builds a TextToSpeech bound to a chosen engine.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;

import java.util.List;

import com.valnotra.common.model.VoiceSource;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class VoiceUtils {
    public static final boolean isVoiceAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.valnotra.voice", 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static final com.valnotra.common.model.BookVoice createBookVoice(String encoded, String key) {
        VoiceSource source;
        // The last '|'-separated part names the voice source; the parts before it form the voice name.
        List<String> parts = StringsKt.split((CharSequence) encoded, new String[]{"|"}, false, 0);
        // A string without a separator becomes a SYSTEM voice named by the whole string.
        if (parts.size() < 2) {
            return new com.valnotra.common.model.BookVoice(key, encoded, VoiceSource.SYSTEM);
        }
        // E.g. "a|b|X" gives the name "a|b" and tries X as the source, and an unknown source name
        // falls back to SYSTEM.
        List<String> nameParts = CollectionsKt.take(parts, RangesKt.coerceAtLeast(parts.size() - 1, 0));
        String name = CollectionsKt.joinToString((Iterable) nameParts, (CharSequence) "|", "", "", -1, "...", null);
        try {
            source = VoiceSource.valueOf(CollectionsKt.last(parts));
        } catch (IllegalArgumentException unused) {
            source = VoiceSource.SYSTEM;
        }
        VoiceSource resolvedSource = source;
        return new com.valnotra.common.model.BookVoice(key, name, resolvedSource);
    }

    public static final void startTts(Context context, String engine, TtsCallback callback) {
        // The listener gets a holder that is filled with the instance once the constructor
        // returns, so it can pass that instance on.
        Ref.ObjectRef<TextToSpeech> ttsRef = new Ref.ObjectRef<>();
        ttsRef.element = new TextToSpeech(context, new TtsInitListener(callback, ttsRef), engine);
    }
}
