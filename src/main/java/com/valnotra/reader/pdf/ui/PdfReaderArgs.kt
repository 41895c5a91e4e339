package com.valnotra.reader.pdf.ui

import java.io.Serializable

/** What the PDF reader fragment is opened with: the book's file and its number. */
data class PdfReaderArgs(val path: String, val number: Long?) : Serializable
