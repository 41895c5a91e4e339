/*
 * Bundles the arguments of controlsContent into a lambda that receives an
 * AppLocalesMetadataHolderService scope, composer and flags. These are three callbacks, a
 * presenter callback, a menu callback and seven filter values. Nothing is computed here; every
 * captured field is passed straight through on each invocation.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.runtime.Composer
import o.ActionMenuViewActionMenuPresenterCallback
import o.ActionMenuViewMenuBuilderCallback
import o.AppLocalesMetadataHolderService
import o.shouldApplyFrameworkTintUsingColorFilter

class SelectVoiceDialogFragmentLambda9(
    val onAction: (Any?) -> Unit,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val presenterCallback: ActionMenuViewActionMenuPresenterCallback,
    val firstFilter: shouldApplyFrameworkTintUsingColorFilter,
    val menuCallback: ActionMenuViewMenuBuilderCallback,
    val secondFilter: shouldApplyFrameworkTintUsingColorFilter,
    val thirdFilter: shouldApplyFrameworkTintUsingColorFilter,
    val fourthFilter: shouldApplyFrameworkTintUsingColorFilter,
    val fifthFilter: shouldApplyFrameworkTintUsingColorFilter,
    val sixthFilter: shouldApplyFrameworkTintUsingColorFilter,
    val seventhFilter: shouldApplyFrameworkTintUsingColorFilter,
) : (AppLocalesMetadataHolderService, Composer, Int) -> Unit {

    override fun invoke(scope: AppLocalesMetadataHolderService, composer: Composer, changed: Int) {
        // The seven shouldApplyFrameworkTintUsingColorFilter values all share one type and are
        // interleaved with the menu callback, so this argument order must follow controlsContent
        // exactly, because misplacing one would still compile.
        controlsContent(
            onAction, onClick, onDismiss, presenterCallback, firstFilter, menuCallback,
            secondFilter, thirdFilter, fourthFilter, fifthFilter, sixthFilter, seventhFilter,
            scope, composer, changed,
        )
    }
}
