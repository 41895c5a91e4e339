package com.valnotra.reader.epub.ui.playback

import androidx.lifecycle.ViewModel
import app.AutoReadProvider
import com.valnotra.common.model.VoiceOption
import com.valnotra.common.model.VoiceSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The voices auto-read can speak with, as the playback options offer them: the text-to-speech
 * engine's voices, read when the reader first asks for this view model.
 */
class VoiceViewModel(autoReadProvider: AutoReadProvider) : ViewModel() {
    val voiceOptions: StateFlow<List<VoiceOption>> = MutableStateFlow(
        autoReadProvider.textToSpeech?.voices.orEmpty().map {
            VoiceOption(it.name, it.name, it.locale.language, it.locale.displayName, it.isNetworkConnectionRequired, VoiceSource.SYSTEM)
        },
    )

    /** By identifier, the voice's name, as AutoReadViewModel orders the engine's voices. */
    class VoiceOptionComparator : Comparator<VoiceOption> {
        override fun compare(first: VoiceOption, second: VoiceOption): Int = compareValues(first.identifier, second.identifier)
    }
}
