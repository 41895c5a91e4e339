// Stand-in for the Radaee PDF SDK (commercial, native; not served): the page-text helper the
// in-book search calls; Apache PDFBox extracts the text.
package com.radaee.util;

import com.radaee.pdf.Document;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;

public class CommonUtil {
    /** The text of the 0-based page, or null if it cannot be read. */
    public static String getPageText(Document document, int page) {
        if (document.getPDDocument() == null || page < 0 || page >= document.GetPageCount()) return null;
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            synchronized (document) {
                return stripper.getText(document.getPDDocument());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
