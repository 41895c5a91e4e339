@file:JvmName("UrlOpener")

package shared

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the address in the app that handles it (a browser or a store), outside this app's task.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
