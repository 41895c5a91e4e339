@file:JvmName("ShareHelper")

package app

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Offers a file (through the app's FileProvider) to the apps that take its content type. */
fun Context.shareFile(file: File, contentType: String) {
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType(contentType)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}

/** Offers a piece of text to the apps that take plain text. */
fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}
