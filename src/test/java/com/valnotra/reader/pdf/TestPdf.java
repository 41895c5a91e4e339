/*
 * Uses PDFBox to build the PDF that the reader tests open. It creates one default-size page for
 * each entry in PAGES, with that entry drawn as a single line of Helvetica text. It also adds a
 * flat outline whose items point at the pages in order, each fitting its page. The document is
 * saved to the given file, and the same file is returned so callers can chain getPath.
 */
package com.valnotra.reader.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.File;
import java.io.IOException;

/** Writes a three-page PDF of text with an outline entry per page ("Chapter 1".."Chapter 3"). */
final class TestPdf {
    /**
     * Entry i becomes page i and the outline title "Chapter i+1". Only the second entry contains
     * "nightingale", which the search test relies on.
     */
    static final String[] PAGES = {
            "The first chapter tells of a quiet morning.",
            "In the second chapter a nightingale sings at dusk.",
            "The third chapter ends the story.",
    };

    static File write(File file) throws IOException {
        // Try-with-resources closes the document after save, including when a page fails to build.
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 0; i < PAGES.length; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    // Offsets are in PDF points, measured from the bottom-left corner. On the
                    // default 612 by 792 letter page, this puts the line one inch from the left
                    // edge and near the top.
                    content.newLineAtOffset(72, 700);
                    content.showText(PAGES[i]);
                    content.endText();
                }
                PDPageFitDestination dest = new PDPageFitDestination();
                dest.setPage(page);
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Chapter " + (i + 1));
                item.setDestination(dest);
                // addLast keeps outline order the same as page order, and every item stays at the
                // top level, so each one has depth 0.
                outline.addLast(item);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            doc.save(file);
        }
        return file;
    }
}
