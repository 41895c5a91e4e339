/*
 * Holds a title, subtitle, click handler and earlier changed flags so that titledActionRecompose
 * can be run again with identical inputs.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer

class SelectVoiceDialogFragmentLambda11(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        titledActionRecompose(title, subtitle, onClick, changed, composer, flags)
    }
}
