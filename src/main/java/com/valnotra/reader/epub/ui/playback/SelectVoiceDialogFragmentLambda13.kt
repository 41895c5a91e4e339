/*
 * Wraps one boolean as a composable lambda that forwards it, with composer and flags, to
 * flagContent.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer

class SelectVoiceDialogFragmentLambda13(
    val flag: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        flagContent(flag, composer, changed)
    }
}
