/*
 * Turns an upload failure into a localised message and shows it in an alert with a single OK
 * button.
 */
package app

import android.app.Activity
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.repository.UploadError

/** A failed import told in a dialog; [onDismiss] runs however it is closed. */
object ErrorDialog {
    fun show(activity: Activity, error: UploadError, onDismiss: () -> Unit) {
        // The when has no else branch, so each UploadError subtype needs its own case. A size
        // error formats both byte counts as readable sizes for the string's two placeholders.
        val message = when (error) {
            is UploadError.InvalidFileType -> activity.getString(R.string.bookshelf_local_files_wrong_mime_type_error)
            is UploadError.FileAccessError -> activity.getString(R.string.bookshelf_local_files_access_error)
            is UploadError.FileSizeExceeded -> activity.getString(
                R.string.bookshelf_upload_file_size_exceeded,
                Formatter.formatFileSize(activity, error.fileSize),
                Formatter.formatFileSize(activity, error.limit)
            )
            is UploadError.UploadFailed -> activity.getString(R.string.bookshelf_upload_failed)
        }
        // OK has no listener of its own, so closing the dialog reaches onDismiss through the
        // dismiss listener.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
