/*
 * Java callers reach this extension as ClipboardHelper.copyToClipboard(context, text).
 */
@file:JvmName("ClipboardHelper")

package app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts plain text on the system clipboard. */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip's label is null, and each call replaces the previous clip.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
