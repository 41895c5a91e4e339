@file:JvmName("DialogComponents")

package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** What an alert dialog's message content is drawn in. */
interface DialogScope

/** What an alert dialog's button row is drawn in. */
interface AlertDialogScope

private object AlertDialogContentScope : DialogScope, AlertDialogScope

/** The app's alert dialog: the title, the message [content], then the [buttons] row at the end. */
@Composable
fun AlertDialog(
    title: String,
    modifier: Modifier? = null,
    content: @Composable DialogScope.() -> Unit,
    buttons: @Composable AlertDialogScope.() -> Unit,
) {
    Column((modifier ?: Modifier).background(Color.White).padding(24.dp)) {
        BasicText(title, style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1B1F)))
        Spacer()
        AlertDialogContentScope.content()
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            AlertDialogContentScope.buttons()
        }
    }
}

/** The dialog's buttons: dismiss (cancel unless [dismissText] says otherwise), then confirm, red when [destructive]. */
@Composable
fun AlertDialogScope.DialogButtons(
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissText: String? = null,
    enabled: Boolean = true,
    destructive: Boolean = false,
) {
    val buttonStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    BasicText(
        dismissText ?: stringResource(android.R.string.cancel),
        Modifier.clickable(onClick = onDismiss).padding(12.dp),
        style = buttonStyle.copy(color = Color(0xFF1E88E5))
    )
    BasicText(
        confirmText,
        Modifier.clickable(enabled = enabled, onClick = onConfirm).padding(12.dp),
        style = buttonStyle.copy(color = if (!enabled) Color.Gray else if (destructive) Color(0xFFD32F2F) else Color(0xFF1E88E5))
    )
}

/** The gap between a dialog's texts. */
@Composable
fun Spacer() {
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
}
