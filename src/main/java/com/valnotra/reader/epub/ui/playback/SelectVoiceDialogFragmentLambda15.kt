/*
 * Binds a voice, whether it is selected, and a click handler into a composable lambda that hands
 * all three to voiceOptionContent.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import com.valnotra.common.model.VoiceOption

class SelectVoiceDialogFragmentLambda15(
    val onClick: () -> Unit,
    val selected: Boolean,
    val voice: VoiceOption,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        voiceOptionContent(onClick, selected, voice, composer, changed)
    }
}
