package com.valnotra.reader.bookshelf.upload

import android.content.Context
import com.valnotra.reader.domain.model.book.BookPreviewData
import core.FilesProvider
import org.apache.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.FileNotFoundException

/**
 * The title and author a PDF's document information gives. The PDF renderer here is a stand-in
 * that draws no pages, so no cover image is made.
 */
class PdfBookPreviewDataProvider(private val filesProvider: FilesProvider) : BookPreviewDataProvider {

    @Throws(FileNotFoundException::class)
    override fun getPreviewData(context: Context, filePath: String): BookPreviewData {
        val file = File(filePath)
        if (!file.canRead()) throw FileNotFoundException(filePath)
        return PDDocument.load(file).use { document ->
            val information = document.documentInformation
            BookPreviewData(information?.title, information?.author, null)
        }
    }
}
