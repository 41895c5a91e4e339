/*
 * Binds one voice to the preview callback, yielding a no-argument action that previews that voice.
 */
package com.valnotra.reader.epub.ui.playback

import com.valnotra.common.model.VoiceOption

internal class SelectVoiceDialogFragmentVoicePreviewAction(
    internal val onPreview: (VoiceOption) -> Unit,
    internal val voice: VoiceOption,
) : () -> Unit {

    override fun invoke() {
        onPreview(voice)
    }
}
