/*
 * Wraps a single presenter callback as a composable lambda that forwards it, with composer and
 * flags, to callbackContent.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import o.ActionMenuViewActionMenuPresenterCallback

class SelectVoiceDialogFragmentLambda22(
    val presenterCallback: ActionMenuViewActionMenuPresenterCallback,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        callbackContent(presenterCallback, composer, changed)
    }
}
