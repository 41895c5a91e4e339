/*
 * Collects SMIL media-overlay entries from SAX events into the caller's list. Each par element
 * starts a new EpubSmilItem. Text and audio children inside it fill in the text reference, the
 * derived refId and an audio clip, and the closing par appends the item. The audio path is
 * resolved through the href provider and matched against the manifest to get its media type.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.SmilTimeParserKt;
import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class EpubSmilContentHandler extends DefaultHandler {

    /**
     * Item for the par being parsed; text and audio elements seen while it is null are ignored.
     */
    private EpubSmilItem currentSmilItem;
    private final ArrayList<EpubSmilItem> smilItems;
    private final EpubHrefProvider hrefProvider;
    private final EpubManifest manifest;

    public EpubSmilContentHandler(ArrayList<EpubSmilItem> smilItems, EpubHrefProvider hrefProvider,
            EpubManifest manifest) {
        super();
        this.smilItems = smilItems;
        this.hrefProvider = hrefProvider;
        this.manifest = manifest;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if (UtilsKt.equalsName("par", localName)) {
            String id = attributes != null ? attributes.getValue("id") : null;
            // A par without an id gets an empty string, so the item id is never null.
            currentSmilItem = new EpubSmilItem(id != null ? id : "", null, null, null);
        } else if (UtilsKt.equalsName("text", localName)) {
            EpubSmilItem item = currentSmilItem;
            if (item != null) {
                String src = attributes != null ? attributes.getValue("src") : null;
                item.setText(src != null ? src : "");
                // refId is derived from the src just stored, so it follows whatever text was set,
                // including an empty one.
                item.setRefId(UtilsKt.findMediaOverlayId(item.getText()));
            }
        } else if (UtilsKt.equalsName("audio", localName)) {
            EpubSmilItem item = currentSmilItem;
            if (item != null) {
                String src = attributes != null ? attributes.getValue("src") : null;
                String relativePath = hrefProvider.toAbsolutePath(src != null ? src : "");
                // The lookup uses the resolved absolute path; when no manifest entry matches, the
                // media type stays null.
                EpubManifestItem manifestItem = manifest.findItemByHref(relativePath);
                String mediaType = manifestItem != null ? manifestItem.getMediaType() : null;

                // A present clip attribute that cannot be parsed falls back to 0.0
                Double begin = null;
                String clipBegin = attributes != null ? attributes.getValue("clipBegin") : null;
                if (clipBegin != null) {
                    Number parsed = SmilTimeParserKt.parseSmilTime(clipBegin);
                    begin = parsed != null ? parsed.doubleValue() : 0.0;
                }
                Double end = null;
                String clipEnd = attributes != null ? attributes.getValue("clipEnd") : null;
                if (clipEnd != null) {
                    Number parsed = SmilTimeParserKt.parseSmilTime(clipEnd);
                    end = parsed != null ? parsed.doubleValue() : 0.0;
                }
                // Absent clip attributes stay null rather than 0.0, so a missing bound can be told
                // apart from one at zero seconds.
                item.setAudioItem(new EpubAudioItem(relativePath, mediaType, begin, end));
            }
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        if (UtilsKt.equalsName("par", localName)) {
            EpubSmilItem item = currentSmilItem;
            if (item != null) {
                smilItems.add(item);
            }
        }
    }
}
