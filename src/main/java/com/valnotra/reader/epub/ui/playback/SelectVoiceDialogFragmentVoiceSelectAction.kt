/*
 * Binds one voice to the selection callback, so invoking this no-argument action selects that
 * voice.
 */
package com.valnotra.reader.epub.ui.playback

import com.valnotra.common.model.VoiceOption

internal class SelectVoiceDialogFragmentVoiceSelectAction(
    internal val onVoiceSelected: (VoiceOption) -> Unit,
    internal val voice: VoiceOption,
) : () -> Unit {

    override fun invoke() {
        onVoiceSelected(voice)
    }
}
