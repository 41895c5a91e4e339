// Stand-in for the Radaee PDF SDK (commercial, native; not served): com.radaee.pdf.Document with
// the members the app calls. Apache PDFBox reads the file (page count, outlines, page text) and
// draws its pages (Page); the annotations the reader adds are kept in memory, per page, for as
// long as the document is open.
package com.radaee.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Document {
    /** A source of the file's bytes: the app hands in a plain or a decrypting stream. */
    public interface PDFStream {
        boolean writeable();

        int get_size();

        int read(byte[] data);

        int write(byte[] data);

        void seek(int pos);

        int tell();
    }

    /** One outline entry; GetDest is the 0-based page it points at, -1 if none. */
    public class Outline {
        private final PDOutlineItem item;

        Outline(PDOutlineItem item) {
            this.item = item;
        }

        public String GetTitle() {
            return item.getTitle();
        }

        public int GetDest() {
            try {
                PDPage page = item.findDestinationPage(doc);
                return page == null ? -1 : doc.getPages().indexOf(page);
            } catch (IOException e) {
                return -1;
            }
        }

        public Outline GetChild() {
            return wrap(item.getFirstChild());
        }

        public Outline GetNext() {
            return wrap(item.getNextSibling());
        }
    }

    private PDDocument doc;
    private long nextRef = 1;
    final Map<Integer, List<Page.Annotation>> annotations = new HashMap<>();

    /**
     * Reads the whole stream and opens it. Returns 0 when opened, -1 for a wrong or missing
     * password, -3 for a file that is no readable PDF.
     */
    public int OpenStream(PDFStream stream, String password) {
        try {
            stream.seek(0);
            byte[] data = new byte[stream.get_size()];
            int read = 0;
            while (read < data.length) {
                byte[] chunk = new byte[data.length - read];
                int n = stream.read(chunk);
                if (n <= 0) break;
                System.arraycopy(chunk, 0, data, read, n);
                read += n;
            }
            doc = PDDocument.load(data, password == null ? "" : password);
            return 0;
        } catch (InvalidPasswordException e) {
            return -1;
        } catch (IOException | RuntimeException e) {
            return -3;
        }
    }

    public int GetPageCount() {
        return doc == null ? 0 : doc.getNumberOfPages();
    }

    /** The page at index, or null outside the document. */
    public Page GetPage(int index) {
        return index >= 0 && index < GetPageCount() ? new Page(this, index) : null;
    }

    /** The first top-level outline entry, or null when the file has no outline. */
    public Outline GetOutlines() {
        PDDocumentOutline outline = doc == null ? null : doc.getDocumentCatalog().getDocumentOutline();
        return outline == null ? null : wrap(outline.getFirstChild());
    }

    /** The cache file of the native library; nothing is cached here. */
    public boolean SetCache(String path) {
        return true;
    }

    public void Close() {
        try {
            if (doc != null) doc.close();
        } catch (IOException ignored) {
        }
        doc = null;
        annotations.clear();
    }

    /** The PDFBox document, for the stand-in's text extraction (com.radaee.util.CommonUtil). */
    public PDDocument getPDDocument() {
        return doc;
    }

    synchronized long newRef() {
        return nextRef++;
    }

    /** Removes the annotation with this reference; true if it was found. */
    public synchronized boolean removeAnnotation(long ref) {
        for (List<Page.Annotation> list : annotations.values())
            if (list.removeIf(a -> a.ref == ref)) return true;
        return false;
    }

    public synchronized void clearAnnotations(int page) {
        annotations.remove(page);
    }

    synchronized List<Page.Annotation> annotationsOf(int page) {
        List<Page.Annotation> list = annotations.get(page);
        if (list == null) annotations.put(page, list = new ArrayList<>());
        return list;
    }

    private Outline wrap(PDOutlineItem item) {
        return item == null ? null : new Outline(item);
    }
}
