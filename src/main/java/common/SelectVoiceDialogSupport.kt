@file:JvmName("SelectVoiceDialogSupport")

package common

import android.app.Dialog
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** [content] in the app's Material theme, dark when the system is. */
@Composable
fun ThemedContent(content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(), content = content)

/** A floating dialog takes the screen's width and its content's height. */
fun setupDialogWindow(dialog: Dialog) {
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
