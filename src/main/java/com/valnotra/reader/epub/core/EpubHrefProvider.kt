package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.utils.UtilsKt.concatPath
import com.valnotra.reader.epub.core.utils.UtilsKt.extractPath

/**
 * Resolves hrefs written inside one book file (OPF, nav, NCX, SMIL) to paths from the zip root.
 */
class EpubHrefProvider(filePath: String) {

    // Paths are resolved from the zip root "/", never from the working directory.
    private val basePath = "/" + extractPath("/$filePath")

    fun toAbsolutePath(href: String?): String = concatPath(basePath, href.orEmpty())
}
