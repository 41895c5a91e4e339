package com.valnotra.reader.pdf.di

import app.EncryptedPdfStream
import com.valnotra.reader.pdf.PdfDocumentHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The PDF documents: one holder caches the opened books for the reader and the bookshelf's
 * highlights; protected books are read through the decrypting stream.
 */
val readerPdfModule = module {
    factory { EncryptedPdfStream(androidContext()) }
    single { PdfDocumentHolder({ get() }, get()) }
}
