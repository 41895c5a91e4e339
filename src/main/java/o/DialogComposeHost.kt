@file:JvmName("DialogComposeHost")

package o

import android.app.Dialog
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/** The dialog a DialogFragment shows, its content drawn by [content]. */
fun setDialogContent(fragment: DialogFragment, content: @Composable () -> Unit): Dialog =
    ComponentDialog(fragment.requireContext()).apply {
        setContentView(ComposeView(context).apply { setContent(content) })
    }
