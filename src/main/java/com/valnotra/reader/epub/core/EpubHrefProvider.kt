package com.valnotra.reader.epub.core

import android.net.Uri
import com.valnotra.reader.epub.core.utils.UtilsKt.concatPath
import com.valnotra.reader.epub.core.utils.UtilsKt.extractPath

/**
 * Resolves hrefs written inside one book file (OPF, nav, NCX, SMIL) to paths from the zip root.
 */
class EpubHrefProvider(filePath: String) {

    // Paths are resolved from the zip root "/", never from the working directory.
    private val basePath = "/" + extractPath("/$filePath")

    // Hrefs are URL-encoded ("my%20chapter.xhtml"); zip entries and resource names are not.
    fun toAbsolutePath(href: String?): String = concatPath(basePath, Uri.decode(href.orEmpty()))
}
