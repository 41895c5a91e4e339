/*
 * Holds four current values as state flows that start with no rate and no voice, with
 * text-to-speech on and media-overlay autoplay on. Writers set the mutable flows, and readers take
 * the read-only views.
 */
package app

import com.valnotra.common.model.BookVoice
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.epub.core.EpubBookAudioRate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The book's auto-read settings, set from the reader's state and read by auto-read. */
class AutoReadDataHandler {
    val audioRateState = MutableStateFlow<EpubBookAudioRate?>(null)
    val voiceState = MutableStateFlow<BookVoice?>(null)
    val ttsModeState = MutableStateFlow(TtsMode.ON)
    /**
     * This value has no read-only view, so readers use the mutable flow itself.
     */
    val mediaOverlayAutoplayState = MutableStateFlow(true)

    val audioRate: StateFlow<EpubBookAudioRate?> get() = audioRateState
    val voice: StateFlow<BookVoice?> get() = voiceState
    val ttsMode: StateFlow<TtsMode> get() = ttsModeState
}
