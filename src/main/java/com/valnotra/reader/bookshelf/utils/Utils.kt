/*
 * Opens a book in the reader activity that matches its type, and splits raw author strings.
 * openBook gets its intent from createBookIntent and then starts it. createBookIntent returns null
 * for any type other than EPUB and PDF. The file also defines MIME type constants.
 */
package com.valnotra.reader.bookshelf.utils

import android.app.Activity
import android.content.Intent
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.epub.EpubReaderActivity
import com.valnotra.reader.pdf.PdfReaderActivity
import com.valnotra.reader.domain.model.book.BookType

/**
 * Splits on bare commas without trimming, so "A, B" gives "A" and " B", and an empty string gives
 * one empty element.
 */
fun parseAuthors(authorsRawString: String): List<String> {
    return authorsRawString.split(",")
}

fun Activity.openBook(
    book: Book,
    state: ReaderInitState? = null
) {
    val intent: Intent? = createBookIntent(this, book, state)
    startActivity(intent)
}

private fun createBookIntent(
    activity: Activity,
    book: Book,
    state: ReaderInitState? = null
): Intent? {
    return when (book.bookType) {
        BookType.EPUB -> EpubReaderActivity.getIntent(
            context = activity,
            initState = state,
            book = book
        )

        BookType.PDF -> PdfReaderActivity.getIntent(
            context = activity,
            initState = state,
            book = book
        )

        else -> null
    }
}

const val PDF_MIME_TYPE = "application/pdf"
const val EPUB_MIME_TYPE = "application/epub+zip"
const val IMAGE_MIME_TYPE = "image/*"
