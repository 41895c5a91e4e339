/*
 * Captures the inputs of one voice row, namely the voice, its selected state, the
 * VoicePreviewState, the select and preview callbacks and the earlier changed flags. This lets
 * voiceItemRecompose redraw that row with the same values.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import com.valnotra.common.model.VoiceOption
import o.VoicePreviewState

class SelectVoiceDialogFragmentLambda16(
    val voice: VoiceOption,
    val selected: Boolean,
    val label: VoicePreviewState,
    val onSelect: () -> Unit,
    val onPreview: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        voiceItemRecompose(voice, selected, label, onSelect, onPreview, changed, composer, flags)
    }
}
