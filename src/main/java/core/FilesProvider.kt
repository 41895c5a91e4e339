package core

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Where the app keeps its files: downloaded and uploaded books, covers, user fonts and exports,
 * all under the app's own storage folder.
 */
class FilesProvider {

    // The app's external files folder, or its internal one when no external storage is mounted
    fun getBaseDir(context: Context): String? =
        (context.getExternalFilesDir(null) ?: context.filesDir)?.absolutePath

    fun getFilesDirPath(context: Context): String = context.filesDir.absolutePath

    fun storagePath(context: Context): String = getBaseDir(context) ?: getFilesDirPath(context)

    // The folder downloaded books are kept in, as a file URI
    fun folderUri(context: Context): String =
        Uri.fromFile(File(storagePath(context), "books")).toString()

    fun exportPath(context: Context): String =
        File(storagePath(context), "export").apply { mkdirs() }.absolutePath

    // Copies the font the user picked (a content URI or a path) into the folder; null if it can't be read
    fun findUserFontPath(context: Context, path: String, name: String, folder: String): String? =
        copyToFolder(context, path, name, folder)

    internal fun copyToFolder(context: Context, source: String, name: String, folder: String): String? {
        val dir = File(storagePath(context) + folder).apply { mkdirs() }
        val target = File(dir, name)
        val uri = Uri.parse(source)
        val input = try {
            if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: source).inputStream()
            else context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            null
        } ?: return null
        input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
        return target.absolutePath
    }
}

// Copies the file at the URI into the folder, named by the URI's hash with the given extension
fun FilesProvider.asFilePath(context: Context, uriString: String, extension: String?, folder: String): String? =
    copyToFolder(context, uriString, uriString.hashCode().toString() + (extension?.let { ".$it" } ?: ""), folder)

// The file extension of a content URI (from its MIME type) or of a path, without the dot
fun Context.getExtension(uriString: String): String? {
    val uri = Uri.parse(uriString)
    if (uri.scheme == "content") {
        return contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    }
    return uriString.substringAfterLast('.', "").lowercase().ifEmpty { null }
}
