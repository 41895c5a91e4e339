/*
 * Keeps the voice list, two boolean flags, the selection, preview state, both per-voice callbacks
 * and earlier changed flags, so voiceTabRecompose can be called again with identical inputs.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import com.valnotra.common.model.VoiceOption
import o.VoicePreviewState

class SelectVoiceDialogFragmentLambda3(
    val voices: List<VoiceOption>,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val selectedVoice: VoiceOption,
    val label: VoicePreviewState,
    val onVoiceSelected: (VoiceOption) -> Unit,
    val onPreview: (VoiceOption) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // firstFlag and secondFlag share a type, so their order here must match
        // voiceTabRecompose's parameters, because a swap would not be caught when compiling.
        voiceTabRecompose(voices, firstFlag, secondFlag, selectedVoice, label, onVoiceSelected, onPreview, changed, composer, flags)
    }
}
