package com.valnotra.reader.pdf

import com.valnotra.reader.domain.model.book.Book
import com.radaee.pdf.Document
import com.radaee.util.PDFFileStream
import app.EncryptedPdfStream
import com.valnotra.reader.domain.logs.CrashlyticsProvider

internal class PdfDocumentHolder(private val encodedFileStream: () -> EncryptedPdfStream,
                                 private val crashlyticsProvider: CrashlyticsProvider)
{

	/**
	 * Keyed by book path. It holds only documents opened through createOrGetDocument, so a path
	 * that failed to open is retried on the next call.
	 */
	private val documents = HashMap<String?, Document>()

	fun createOrGetDocument(book: Book, search: (Document?) -> Unit)
	{
		if(documents.containsKey(book.path))
		{
			search(documents[book.path]!!)
			return
		}

		createDocument(book, true, search)
	}

	fun createDocument(book: Book, isPrimary: Boolean = false, search: (Document?) -> Unit)
	{
		val pdfStream = if(book.drm())
		{
			// Every DRM document is read through a stream of its own, so the highlights document
			// never moves the cached one's source. A missing book number decrypts with 0.
			encodedFileStream().also {
				it.open(book.path, book.number?.toInt() ?: 0)
			}
		}
		else
		{
			PDFFileStream().also {
				it.open(book.path)
			}
		}

		val document = Document()

		if(document.OpenStream(pdfStream, null) == STATE_SUCCESS)
		{
			// Only the primary document is cached for reuse
			if(isPrimary)
				documents[book.path] = document

			search(document)
		}
		else
		{
			document.Close()
			(pdfStream as? PDFFileStream)?.close()
			search(null)
			crashlyticsProvider.log(javaClass, "PDF opening error: ${book.path}")
		}
	}

	companion object
	{

		private const val STATE_SUCCESS = 0
	}
}
