/*
 * Orders Voice objects by name with Kotlin's compareValues, which places null names before
 * non-null ones.
 */
package app;

import android.speech.tts.Voice;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VoiceUtils$VoiceNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable) ((Voice) first).getName(), (Comparable) ((Voice) second).getName());
    }
}
