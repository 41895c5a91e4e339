/*
 * Captures two callbacks plus a menu callback, a presenter callback and a filter, so they travel
 * together as one lambda that takes a scope, composer and flags. Each call passes everything
 * unchanged to callbackRowContent.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import o.ActionMenuViewActionMenuPresenterCallback
import o.ActionMenuViewMenuBuilderCallback
import o.isTitleOptional
import o.shouldApplyFrameworkTintUsingColorFilter

class SelectVoiceDialogFragmentLambda10(
    val onAction: (Any?) -> Unit,
    val onClick: () -> Unit,
    val menuCallback: ActionMenuViewMenuBuilderCallback,
    val presenterCallback: ActionMenuViewActionMenuPresenterCallback,
    val filter: shouldApplyFrameworkTintUsingColorFilter,
) : (isTitleOptional, Composer, Int) -> Unit {

    override fun invoke(scope: isTitleOptional, composer: Composer, changed: Int) {
        // Captured values come first and the call-time scope, composer and flags last, which is
        // the parameter order callbackRowContent expects.
        callbackRowContent(onAction, onClick, menuCallback, presenterCallback, filter, scope, composer, changed)
    }
}
