/*
 * Orders voices by their names using Kotlin's compareValues, in which a null name sorts before any
 * non-null name.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import android.speech.tts.Voice;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VoicesEpoxyController$buildModels$lambda$1$$inlined$sortedBy$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Voice) first).getName(), ((Voice) second).getName());
    }
}
