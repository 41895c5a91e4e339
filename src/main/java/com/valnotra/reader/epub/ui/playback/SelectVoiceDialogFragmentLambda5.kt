/*
 * Stores the voice list, selection, preview state, select and preview callbacks and earlier
 * changed flags, so voiceGridRecompose can redraw with exactly those values.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import com.valnotra.common.model.VoiceOption
import o.VoicePreviewState

class SelectVoiceDialogFragmentLambda5(
    val voices: List<VoiceOption>,
    val selectedVoice: VoiceOption,
    val label: VoicePreviewState,
    val onVoiceSelected: (VoiceOption) -> Unit,
    val onPreview: (VoiceOption) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        voiceGridRecompose(voices, selectedVoice, label, onVoiceSelected, onPreview, changed, composer, flags)
    }
}
