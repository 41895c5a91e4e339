package app

import com.valnotra.common.model.BookVoice
import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode
import o.AutoReadSettings
import o.MediaOverlaySettings
import o.TtsSettings

/** The engine settings of a mode; text-to-speech needs a voice, and NONE plays nothing. */
object AutoReadSettingsFactory {
    fun create(mode: EpubAutoReadMode, speed: Double, voice: BookVoice?): AutoReadSettings? = when (mode) {
        EpubAutoReadMode.TTS -> voice?.let { TtsSettings(it, speed) }
        EpubAutoReadMode.MEDIA_OVERLAY -> MediaOverlaySettings(speed)
        EpubAutoReadMode.NONE -> null
    }
}
