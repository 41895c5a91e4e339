/*
 * Reads an EPUB package document through SAX and fills the manifest, metadata and spine list that
 * the caller passes in. startElement clears the text buffer, tracks nesting depth and the spine's
 * position among the root's children, and acts on attributes of package, identifier, item,
 * itemref, spine and meta elements. characters adds to the buffer and copies it into metadata for
 * title, creator, language, the chosen identifier and any armed rendition meta. An itemref is
 * added only when manifest.findById resolves its idref, so it can match items that were read
 * earlier. endElement only lowers the depth and forgets the current element.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class EpubOpfFileHandler extends DefaultHandler {
    /**
     * Receives spine entries in document order, and each added item also gets its position in this
     * list as its index.
     */
    private final ArrayList<EpubManifestItem> spineManifestItems;
    private final EpubMetadata metadata;
    private final EpubHrefProvider opfHrefProvider;
    private final EpubManifest manifest;

    /**
     * Local name of the element whose text is being read; it is null between an end tag and the
     * next start tag.
     */
    private String currentElement;
    private Attributes currentAttributes;
    /**
     * Text of the current element, cleared at each start tag and grown by every characters
     * callback.
     */
    private StringBuilder content;
    /**
     * Three states for each rendition property: null when no matching meta has been seen, false
     * once a meta is armed and waiting for text, and true after its text has been stored.
     */
    private Boolean handledLayoutType;
    private Boolean handledSpreadType;
    /**
     * True only while the last identifier element's id matched the package's unique-identifier
     * key.
     */
    private boolean validIdentifier;
    /**
     * Position of the spine among the root's children, copied onto each spine item.
     */
    private int indexInParent;
    private int currentIndexInParent;
    /**
     * Nesting depth, where the root element is 1 and its children are 2.
     */
    private int elementDepth;

    public EpubOpfFileHandler(EpubHrefProvider opfHrefProvider, EpubManifest manifest, EpubMetadata metadata, ArrayList<EpubManifestItem> spineManifestItems) {
        super();
        Intrinsics.checkNotNullParameter(manifest, "");
        Intrinsics.checkNotNullParameter(metadata, "");
        Intrinsics.checkNotNullParameter(spineManifestItems, "");
        this.opfHrefProvider = opfHrefProvider;
        this.manifest = manifest;
        this.metadata = metadata;
        this.spineManifestItems = spineManifestItems;
        content = new StringBuilder();
        // -1 means no spine has been found yet, and the counter also starts at -1 so the root's
        // first child counts as 0.
        indexInParent = -1;
        currentIndexInParent = -1;
    }

    // Bit 0 of mask drops the href provider.
    public EpubOpfFileHandler(EpubHrefProvider opfHrefProvider, EpubManifest manifest, EpubMetadata metadata, ArrayList spineManifestItems, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : opfHrefProvider, manifest, metadata, spineManifestItems);
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        Intrinsics.checkNotNullParameter((Object) localName, "");
        content.setLength(0);
        currentElement = localName;
        currentAttributes = attributes;
        elementDepth++;

        // Counts the direct children of the package element to remember where the spine sits.
        if (elementDepth == 2) {
            currentIndexInParent += 1;
            if(UtilsKt.equalsName(localName, "spine")) {
                indexInParent = currentIndexInParent;
            }
        }

        // The package names which identifier element holds the book's unique identifier.
        if (localName.equals("package") && attributes != null) {
            metadata.setIdentifierKey(attributes.getValue("unique-identifier"));
        }

        // The switch picks a branch by the name's hashCode, and each case still checks equals, so
        // a colliding name does nothing.
        switch (localName.hashCode()) {
            case -1618432855:
                if (localName.equals("identifier")) {
                    // Without a unique-identifier key, identifier elements are ignored and
                    // validIdentifier keeps its prior value.
                    if (metadata.getIdentifierKey() != null) {
                        // Reset first so that an identifier without a matching id never inherits
                        // the flag from an earlier one.
                        validIdentifier = false;
                        if (attributes != null) {
                            String valueIgnoreCase = UtilsKt.getValueIgnoreCase(attributes, "id");
                            if (valueIgnoreCase != null) {
                                String identifierKey = metadata.getIdentifierKey();
                                Intrinsics.checkNotNull(identifierKey);
                                validIdentifier = UtilsKt.equalsName(valueIgnoreCase, identifierKey);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2116223136:
                if (localName.equals("itemref")) {
                    if (attributes == null) {
                        return;
                    }
                    String value = attributes.getValue("idref");
                    if (value == null) {
                        return;
                    }
                    // A missing idref, or one the manifest does not resolve, skips the itemref
                    // without error.
                    EpubManifestItem manifestItem = this.manifest.findById(value);
                    if (manifestItem == null) {
                        return;
                    }
                    EpubManifestItem epubManifestItem = manifestItem;
                    epubManifestItem.setIndexInParent(indexInParent);
                    // The index equals the current list size, so the first spine item gets 0 and
                    // the second gets 1.
                    epubManifestItem.setIndex(spineManifestItems.size());
                    epubManifestItem.setProperties(UtilsKt.getValueIgnoreCase(attributes, "properties"));
                    epubManifestItem.setLinear(UtilsKt.getValueIgnoreCase(attributes, "linear"));
                    spineManifestItems.add(epubManifestItem);
                    return;
                }
                return;
            case 109645923:
                if (localName.equals("spine")) {
                    if (attributes == null) {
                        return;
                    }
                    String value = attributes.getValue("page-progression-direction");
                    if (value == null) {
                        return;
                    }
                    EpubMetadata epubMetadata = metadata;
                    // The value is uppercased with the default locale, so "rtl" becomes "RTL"
                    // before valueOf. A value that names no ProgressDirection constant makes
                    // valueOf throw IllegalArgumentException out of this method.
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "");
                    String s = value.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(s, "");
                    epubMetadata.setProgressDirection(ProgressDirection.valueOf(s));
                    return;
                }
                return;
            case 3242771:
                if (localName.equals("item")) {
                    EpubHrefProvider epubHrefProvider = this.opfHrefProvider;
                    // With no href provider, as when the mask constructor drops it, manifest items
                    // are never built.
                    if (epubHrefProvider == null) {
                        return;
                    }
                    EpubManifest epubManifest = this.manifest;
                    // An item with null attributes throws here rather than being skipped.
                    Intrinsics.checkNotNull(attributes);
                    epubManifest.add(new EpubManifestItem(epubHrefProvider, attributes));
                    return;
                }
                return;
            case 3347973:
                if (localName.equals("meta")) {
                    String valueIgnoreCase = attributes != null ? UtilsKt.getValueIgnoreCase(attributes, "name") : null;
                    String valueIgnoreCase2 = attributes != null ? UtilsKt.getValueIgnoreCase(attributes, "property") : null;
                    // The cover check comes first, so a meta with name cover is never examined for
                    // rendition properties.
                    if (Intrinsics.areEqual((Object) valueIgnoreCase, (Object) "cover")) {
                        metadata.setCoverId(UtilsKt.getValueIgnoreCase(attributes, "content"));
                        return;
                    }
                    // Setting the flag to false lets characters store this element's text as the
                    // layout type.
                    if (Intrinsics.areEqual((Object) valueIgnoreCase2, (Object) "rendition:layout")) {
                        handledLayoutType = false;
                        return;
                    }
                    if (Intrinsics.areEqual((Object) valueIgnoreCase2, (Object) "rendition:spread")) {
                        handledSpreadType = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // The current element is cleared so text after the closing tag is not stored. The buffer
        // is left alone until the next startElement clears it.
        elementDepth--;
        currentElement = null;
    }

    @Override
    public final void characters(char[] ch, int start, int n) {
        Intrinsics.checkNotNullParameter((Object) ch, "");
        // The buffer grows by n characters taken from start, so text split across several
        // callbacks accumulates here.
        Intrinsics.checkNotNullExpressionValue(this.content.append(ch, start, n + start - start), "");

        // Text after an end tag, such as whitespace between elements, still enters the buffer but
        // stops here.
        if (currentElement == null) {
            return;
        }
        // Each callback sets the field again with the whole buffer so far, so after the last chunk
        // it holds the element's full text.
        switch (currentElement.hashCode()) {
            case -1618432855:
                if (currentElement.equals("identifier") && validIdentifier) {
                    metadata.setIdentifier(content.toString());
                    return;
                }
                return;
            case -1613589672:
                if (currentElement.equals("language")) {
                    metadata.setLanguage(content.toString());
                    return;
                }
                return;
            case 3347973:
                if (currentElement.equals("meta")) {
                    // Only the first callback after an armed meta stores the text; the flag then
                    // turns true and later chunks leave the stored value as it is.
                    if (Intrinsics.areEqual(handledLayoutType, false)) {
                        handledLayoutType = true;
                        metadata.setLayoutType(content.toString());
                    }
                    if (Intrinsics.areEqual(handledSpreadType, false)) {
                        handledSpreadType = true;
                        metadata.setSpreadType(content.toString());
                    }
                    return;
                }
                return;
            case 110371416:
                if (currentElement.equals("title")) {
                    metadata.setTitle(content.toString());
                    return;
                }
                return;
            case 1028554796:
                if (currentElement.equals("creator")) {
                    metadata.setCreator(content.toString());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
