@file:JvmName("SelectVoiceDialogSupport")

package common

import android.app.Dialog
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.AppTheme

/** [content] in the app's theme (app/AppTheme, compiled form), dark when the system is. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
@Composable
fun ThemedContent(content: @Composable () -> Unit) =
    AppTheme.ThemedContent(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)

/** A floating dialog takes the screen's width and its content's height. */
fun setupDialogWindow(dialog: Dialog) {
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
