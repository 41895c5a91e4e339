/*
 * Receives the opened Document, stores it on the fragment and sets up the navigation bar with it,
 * making the fragment the position and bookmark listener.
 */
package com.valnotra.reader.pdf.ui

import com.valnotra.reader.pdf.ui.databinding.FragmentPdfReaderBinding
import com.valnotra.reader.pdf.ui.views.PdfNavigationBar
import com.radaee.pdf.Document

internal class PdfReaderFragmentDocumentCallback(
    private val fragment: PdfReaderFragment,
    private val binding: FragmentPdfReaderBinding,
    private val model: PdfReaderViewModel,
) : (Document) -> Unit {
    override fun invoke(doc: Document) {
        fragment.document = doc
        val binding = binding
        // tocItems.value!! throws if the model's table of contents is still null, so this callback
        // must run after that value is set.
        binding.navigationBar.setup(
            document = doc,
            tocItems = model.tocItems.value!!,
            currentPosition = model.readerPosition(),
            onPositionChangeListener = fragment,
            onBookmarkStateChangeListener = fragment,
        )
    }
}
