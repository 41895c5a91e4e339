/*
 * Keeps every input of the voice body, including the findChildViewUnder container, list,
 * selection, preview state, four callbacks and earlier changed flags, so voiceBodyRecompose can
 * rebuild that body unchanged.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import com.valnotra.common.model.VoiceOption
import o.VoicePreviewState
import o.findChildViewUnder

class SelectVoiceDialogFragmentLambda18(
    val container: findChildViewUnder,
    val voices: List<VoiceOption>,
    val selectedVoice: VoiceOption,
    val label: VoicePreviewState,
    val onVoiceSelected: (VoiceOption) -> Unit,
    val onPreview: (VoiceOption) -> Unit,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The confirm and dismiss callbacks are both () -> Unit and sit next to each other, so
        // swapping them here would still compile, but each button would then run the other's
        // action.
        voiceBodyRecompose(container, voices, selectedVoice, label, onVoiceSelected, onPreview, onConfirm, onDismiss, changed, composer, flags)
    }
}
