/*
 * Stores every argument of one holderContentRecompose call, including its five callbacks and
 * earlier changed flags, so that call can be repeated later.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import o.findContainingViewHolder

class SelectVoiceDialogFragmentLambda12(
    val holder: findContainingViewHolder,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val onPreview: (Any?) -> Unit,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Both the stored changed value and the call-time flags are passed on, and the callee
        // decides how to combine them.
        holderContentRecompose(holder, enabled, onClick, onSelect, onPreview, onConfirm, onDismiss, changed, composer, flags)
    }
}
