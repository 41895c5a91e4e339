/*
 * Carries the voice list, current selection, preview state and two per-voice callbacks to
 * voiceListContent. Unlike the other wrappers here, it takes no Composer and receives only a
 * setTag scope when invoked.
 */
package com.valnotra.reader.epub.ui.playback

import com.valnotra.common.model.VoiceOption
import o.VoicePreviewState
import o.setTag

class SelectVoiceDialogFragmentLambda17(
    val voices: List<VoiceOption>,
    val selectedVoice: VoiceOption,
    val label: VoicePreviewState,
    val onVoiceSelected: (VoiceOption) -> Unit,
    val onPreview: (VoiceOption) -> Unit,
) : (setTag) -> Unit {

    override fun invoke(scope: setTag) {
        voiceListContent(voices, selectedVoice, label, onVoiceSelected, onPreview, scope)
    }
}
