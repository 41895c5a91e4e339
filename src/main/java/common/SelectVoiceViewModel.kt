package common

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import app.AutoReadProvider
import app.VoiceUtils
import com.valnotra.common.model.BookVoice
import com.valnotra.common.model.VoiceOption
import com.valnotra.common.model.VoiceSource
import com.valnotra.reader.epub.ui.playback.VoiceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice picker's state: the text-to-speech engine's voices in the book's language (all of them
 * when none speaks it), the book's current voice, and whether the voice app is installed.
 */
class SelectVoiceViewModel(private val context: Context, private val autoReadProvider: AutoReadProvider) : ViewModel() {
    private val _voices = MutableStateFlow<List<VoiceOption>>(emptyList())
    val voices: StateFlow<List<VoiceOption>> = _voices
    private val _selectedVoice = MutableStateFlow<String?>(null)
    val selectedVoice: StateFlow<String?> = _selectedVoice
    private val _voiceAppInstalled = MutableStateFlow(false)
    val voiceAppInstalled: StateFlow<Boolean> = _voiceAppInstalled

    fun init(voice: BookVoice) {
        _selectedVoice.value = voice.identifier
        val all = autoReadProvider.textToSpeech?.voices.orEmpty().map {
            VoiceOption(it.name, it.name, it.locale.language, it.locale.displayName, it.isNetworkConnectionRequired, VoiceSource.SYSTEM)
        }
        _voices.value = all.filter { it.language.equals(voice.language, ignoreCase = true) }.ifEmpty { all }
            .sortedWith(VoiceViewModel.VoiceOptionComparator())
    }

    fun refreshInstalled() {
        _voiceAppInstalled.value = VoiceUtils.isVoiceAppInstalled(context)
    }

    /** Previews [voice]: the engine speaks the name of the voice's language with it. */
    fun onVoiceOption(voice: VoiceOption) {
        val engine = autoReadProvider.textToSpeech ?: return
        engine.voices?.firstOrNull { it.name == voice.identifier }?.let { engine.voice = it }
        engine.speak(voice.languageDisplayName, TextToSpeech.QUEUE_FLUSH, null, "voice_preview")
    }

    fun reset() {
        autoReadProvider.textToSpeech?.stop()
        _voices.value = emptyList()
        _selectedVoice.value = null
    }
}
