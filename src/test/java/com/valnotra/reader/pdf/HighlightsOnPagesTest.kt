/*
 * Checks how AnnotationsManager turns a list of highlights into annotations on a Radaee document
 * opened from a temporary PDF and shown in a GL layout view. Caching the list alone adds nothing
 * to the page. Loading page 1 adds one annotation whose reference maps back to the highlight's
 * local id 7. Applying an empty update removes both the annotation and that mapping.
 */
package com.valnotra.reader.pdf

import org.robolectric.RuntimeEnvironment
import com.radaee.pdf.Document
import com.radaee.reader.PDFGLLayoutView
import com.radaee.util.PDFFileStream
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager
import com.valnotra.reader.pdf.ui.models.Highlight
import kotlinx.coroutines.runBlocking
import o.ThemeConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Highlights are drawn on a page only while it is loaded, and follow the list they come from. */
@RunWith(RobolectricTestRunner::class)
class HighlightsOnPagesTest {
    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun highlightsFollowLoadedPagesAndUpdates() = runBlocking {
        val document = Document()
        val stream = PDFFileStream().apply { open(TestPdf.write(folder.newFile("book.pdf")).path) }
        // Any non-zero code from OpenStream fails here, before a page is read.
        assertEquals(0, document.OpenStream(stream, null))
        val pdfView = PDFGLLayoutView(RuntimeEnvironment.getApplication()).apply { PDFOpen(document, null) }
        val manager = AnnotationsManager(pdfView, document, ThemeConfiguration())
        val onPage1 = Highlight(localId = 7, pageIndex = 1, color = "#ff0000", startX = 72.0, startY = 700.0, endX = 200.0, endY = 712.0)

        manager.cacheAllHighlights(listOf(onPage1))
        // Page index 1 is the document's second page; caching the highlight must not yet draw it
        // there.
        assertEquals(0, annotationsOn(document, 1))
        manager.loadHighlightsForPages(listOf(1))
        assertEquals(1, annotationsOn(document, 1))
        // The count was just 1, so annotation 0 is the one the manager added for the highlight.
        val ref = document.GetPage(1).GetAnnot(0).GetRef()
        assertEquals(7L, manager.annotationById(ref)!!.localId)

        manager.applyHighlightsUpdates(emptyList())
        // An empty update list removes the highlight from the loaded page.
        assertEquals(0, annotationsOn(document, 1))
        assertNull(manager.annotationById(ref))
    }

    /**
     * ObjsStart is called on the page before its annotations are counted.
     */
    private fun annotationsOn(document: Document, page: Int) = document.GetPage(page).run { ObjsStart(); GetAnnotCount() }
}
