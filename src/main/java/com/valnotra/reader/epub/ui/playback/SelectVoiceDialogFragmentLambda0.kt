/*
 * Wraps one string as a scoped composable lambda that passes it, with the call-time scope,
 * composer and flags, to textContent.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import o.isTitleOptional

class SelectVoiceDialogFragmentLambda0(
    val text: String,
) : (isTitleOptional, Composer, Int) -> Unit {

    override fun invoke(scope: isTitleOptional, composer: Composer, changed: Int) {
        textContent(text, scope, composer, changed)
    }
}
