package com.valnotra.reader.epub.core

import android.content.Context
import android.content.res.Resources
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * FontStreamLoader
 */
internal object FontStreamLoader {
    /**
     * function inputStream
     *
     * @param context The Android Application Context
     * @param name The font resource name if the font is bundled as an Android Resource
     * @param path The font path if the font is stored as a Font File
     * @param useResource Indicate if the stream will be loaded from Android Resources or File
     * @return Input Stream
     */
    fun inputStream(context: Context,
                    name: String? = null,
                    path: String? = null,
                    useResource: Boolean): InputStream? {
        // The resource branch ignores path, and the file branch ignores name. The caller must
        // close the returned stream.
        return if (useResource) {
            if (name != null) {
                inputStreamFromNameOrNull(context, name)
            } else null
        } else {
            var existingPath = path
            if (existingPath != null) {
                val file = File(existingPath)
                // A missing file yields null here, rather than FileInputStream throwing
                // FileNotFoundException.
                existingPath = if (file.exists()) existingPath else null
            }

            if (existingPath != null) FileInputStream(File(existingPath)) else null
        }
    }

    /**
     * function inputStreamFromNameOrNull
     *
     * @param context The Android Application Context
     * @param name The font resource name if the font is bundled as an Android Resource
     * @return Input Stream
     */
    private fun inputStreamFromNameOrNull(context: Context, name: String): InputStream? {
        return try {
            val resources = context.resources
            // getIdentifier returns 0 when no raw resource has this name, so openRawResource
            // throws NotFoundException, which is mapped to null below.
            resources.openRawResource(resources.getIdentifier(name, "raw", context.packageName))
        } catch (exception: Resources.NotFoundException) {
            null
        }
    }

    /**
     * function inputStreamFromEncoded
     *
     * @param inputStream input Stream
     * @param key Key to deobfuscate with
     * @return Input Stream
     */
    fun inputStreamFromEncoded(inputStream: InputStream?, key: String?): InputStream? {
        // A missing stream or key yields null instead of passing the undecoded bytes through.
        return if (inputStream != null && key != null) {
            FontObfuscator.INSTANCE.deobfuscate(inputStream, key)
        } else null
    }
}
