/*
 * Builds table-of-contents entries from SAX events of a navigation document. A nav element records
 * whether it is the toc nav, and each ol or ul level changes the current depth. Each a element
 * opens an entry whose href is resolved through the href provider. Text between the a tags is
 * buffered, and the closing a adds the entry with that label only while inside the toc nav.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.util.ArrayList;

import logcat.LogPriority;
import logcat.LogcatKt;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class EpubTocContentHandler extends DefaultHandler {

    private EpubTocItem currentTocItem;
    private boolean validTag;
    private boolean validToc;
    private final ArrayList<EpubTocItem> tocItems;
    private final EpubHrefProvider hrefProvider;
    private int currentDepth;
    private StringBuilder contentStringBuilder;

    public EpubTocContentHandler(ArrayList<EpubTocItem> tocItems, EpubHrefProvider hrefProvider) {
        super();
        this.tocItems = tocItems;
        this.hrefProvider = hrefProvider;
        // Starts at -1 so the first ol or ul raises it to 0, making top-level entries depth 0 and
        // each nested list one deeper.
        currentDepth = -1;
        contentStringBuilder = new StringBuilder();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if (UtilsKt.equalsName("nav", localName)) {
            String epubType = attributes != null ? attributes.getValue("epub:type") : null;
            validToc = epubType != null && UtilsKt.equalsName(epubType, "toc");
        } else if (UtilsKt.equalsName("ol", localName) || UtilsKt.equalsName("ul", localName)) {
            currentDepth++;
        } else if (UtilsKt.equalsName("a", localName)) {
            int position = chapterIndex();
            String href = attributes != null ? attributes.getValue("href") : null;
            currentTocItem = new EpubTocItem(position, null, 0,
                    hrefProvider.toAbsolutePath(href != null ? href : ""));

            // Clears text left from the previous link, since characters may arrive in several
            // chunks that are all appended.
            contentStringBuilder.setLength(0);
            validTag = true;
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        if (UtilsKt.equalsName("nav", localName)) {
            if (validToc) {
                validToc = false;
            }
        } else if (UtilsKt.equalsName("ol", localName) || UtilsKt.equalsName("ul", localName)) {
            currentDepth--;
        } else if (UtilsKt.equalsName("a", localName) && validToc) {
            EpubTocItem item = currentTocItem;
            if (item != null) {
                item.setLabel(contentStringBuilder.toString());
                tocItems.add(item);
            }
            currentTocItem = null;
            validTag = false;
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        if (validTag) {
            contentStringBuilder.append(ch, start, length);
            EpubTocItem item = currentTocItem;
            if (item != null) {
                // Depth is only set once text arrives; a link with no text keeps the 0 given at
                // construction.
                item.setDepth(currentDepth);
            }
        }
    }

    /**
     * Returns the index of the last collected entry, so with three entries the next link gets 2;
     * an empty list logs an error and yields 0.
     */
    private int chapterIndex() {
        if (tocItems.size() > 0) {
            return tocItems.size() - 1;
        }
        String message = "Incorrect items size: ".concat(String.valueOf(tocItems.size()));
        Throwable error = new IllegalArgumentException();
        LogcatKt.logcat(this, LogPriority.ERROR, null, () -> message);
        return 0;
    }
}
