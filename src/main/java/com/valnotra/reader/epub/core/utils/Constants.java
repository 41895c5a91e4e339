/*
 * Holds the fixed strings and numbers the EPUB code matches against while reading a book archive.
 * These are paths of META-INF files, MIME and media types, and the element names, attribute names,
 * attribute values and namespace URIs of the container, package, navigation, SMIL, encryption and
 * display-options documents. All fields are compile-time constants, so their values are inlined
 * where they are used and the class keeps no state.
 */
package com.valnotra.reader.epub.core.utils;

public final class Constants {
    /**
     * Path inside the archive of the optional display-options file, whose platform and option
     * elements are named below.
     */
    public static final String APPLE_DISPLAY_OPTIONS = "META-INF/com.apple.ibooks.display-options.xml";
    /**
     * A regular expression, not a plain suffix: it matches any text ending in epub, with no dot
     * required and case-sensitive, so "book.epub" and "myepub" match but "BOOK.EPUB" does not.
     */
    public static final String EXTENSION_EPUB = ".*epub$";
    public static final String INTERNAL_FONT_PATH = "valnotra_font";
    public static final String INTERNAL_HOST = "valnotra";
    /**
     * Instance holder built with the private constructor; all members are static, so it carries no
     * data.
     */
    public static final Constants INSTANCE = new Constants();
    public static final int LANDSCAPE_COLUMNS = 2;
    /**
     * Media type a container rootfile entry carries when it points at the package document.
     */
    public static final String MEDIA_TYPE_EPUB = "application/oebps-package+xml";
    /**
     * Fixed archive paths; the container file names the package document through its rootfile
     * full-path attribute.
     */
    public static final String META_INF_CONTAINER = "META-INF/container.xml";
    public static final String META_INF_ENCRYPTION = "META-INF/encryption.xml";
    /**
     * MIME types for the two embedded font formats, OpenType and TrueType.
     */
    public static final String MIME_TYPE_FONT_OTF = "application/x-font-opentype";
    public static final String MIME_TYPE_FONT_TTF = "application/x-font-ttf";
    public static final String XML_ATTRIBUTE_CONTENT = "content";
    public static final String XML_ATTRIBUTE_FULL_PATH = "full-path";
    public static final String XML_ATTRIBUTE_HREF = "href";
    public static final String XML_ATTRIBUTE_ID = "id";
    public static final String XML_ATTRIBUTE_IDENTIFIER_UID = "unique-identifier";
    public static final String XML_ATTRIBUTE_ID_REF = "idref";
    /**
     * Both rendition names keep their prefix, so they match only where the attribute is written
     * with that exact prefix.
     */
    public static final String XML_ATTRIBUTE_LAYOUT = "rendition:layout";
    public static final String XML_ATTRIBUTE_LINEAR = "linear";
    public static final String XML_ATTRIBUTE_MEDIA_OVERLAY = "media-overlay";
    public static final String XML_ATTRIBUTE_MEDIA_TYPE = "media-type";
    public static final String XML_ATTRIBUTE_METADATA_COVER = "cover";
    public static final String XML_ATTRIBUTE_NAME = "name";
    public static final String XML_ATTRIBUTE_PROPERTIES = "properties";
    public static final String XML_ATTRIBUTE_PROPERTY = "property";
    public static final String XML_ATTRIBUTE_SPREAD = "rendition:spread";
    public static final String XML_ATTRIBUTE_SRC = "src";
    public static final String XML_ATTRIBUTE_TOC_TYPE = "epub:type";
    /**
     * A spine itemref with linear set to this value lies outside the main reading order.
     */
    public static final String XML_ATTRIBUTE_VALUE_LINEAR_NO = "no";
    public static final String XML_ATTRIBUTE_VALUE_NAV = "nav";
    /**
     * Manifest media type that marks an NCX table of contents, as opposed to an item whose
     * properties contain nav.
     */
    public static final String XML_ATTRIBUTE_VALUE_NCX = "application/x-dtbncx+xml";
    public static final String XML_ATTRIBUTE_VALUE_TOC = "toc";
    public static final String XML_ELEMENT_A = "a";
    public static final String XML_ELEMENT_AUDIO = "audio";
    /**
     * clipBegin and clipEnd hold SMIL clock values of the kind parseSmilTime converts to seconds.
     */
    public static final String XML_ELEMENT_CLIP_BEGIN = "clipBegin";
    public static final String XML_ELEMENT_CLIP_END = "clipEnd";
    public static final String XML_ELEMENT_CONTAINER = "container";
    public static final String XML_ELEMENT_CONTENT = "content";
    public static final String XML_ELEMENT_DISPLAY_OPTION_OPTION_ITEM = "option";
    public static final String XML_ELEMENT_DISPLAY_OPTION_PLATFORM_ITEM = "platform";
    /**
     * Names from the XML Encryption vocabulary used in the encryption file: each EncryptedData
     * carries an EncryptionMethod with an Algorithm and a CipherReference whose URI names the
     * encrypted entry.
     */
    public static final String XML_ELEMENT_ENCRYPTION_CIPHER_ATTRIBUTE_URI = "uri";
    public static final String XML_ELEMENT_ENCRYPTION_CIPHER_REF_ITEM = "CipherReference";
    public static final String XML_ELEMENT_ENCRYPTION_ITEM = "EncryptedData";
    public static final String XML_ELEMENT_ENCRYPTION_METHOD_ATTRIBUTE_ALGORITHM = "Algorithm";
    public static final String XML_ELEMENT_ENCRYPTION_METHOD_ITEM = "EncryptionMethod";
    public static final String XML_ELEMENT_ITEM_REF = "itemref";
    public static final String XML_ELEMENT_MANIFEST = "manifest";
    public static final String XML_ELEMENT_MANIFEST_ITEM = "item";
    public static final String XML_ELEMENT_METADATA = "metadata";
    public static final String XML_ELEMENT_METADATA_CREATOR = "creator";
    public static final String XML_ELEMENT_METADATA_IDENTIFIER = "identifier";
    public static final String XML_ELEMENT_METADATA_LANGUAGE = "language";
    public static final String XML_ELEMENT_METADATA_META = "meta";
    public static final String XML_ELEMENT_METADATA_TITLE = "title";
    public static final String XML_ELEMENT_NAV_LABEL = "navLabel";
    public static final String XML_ELEMENT_NAV_MAP = "navMap";
    public static final String XML_ELEMENT_NAV_POINT = "navPoint";
    public static final String XML_ELEMENT_NCX = "ncx";
    public static final String XML_ELEMENT_OL = "ol";
    public static final String XML_ELEMENT_PACKAGE = "package";
    public static final String XML_ELEMENT_PAR = "par";
    public static final String XML_ELEMENT_ROOT_FILE = "rootfile";
    public static final String XML_ELEMENT_ROOT_FILES = "rootfiles";
    public static final String XML_ELEMENT_SPINE = "spine";
    /**
     * Spine-level setting for reading direction; compare with the language check in DirectionKt.
     */
    public static final String XML_ELEMENT_SPINE_PROGRESS_DIRECTION = "page-progression-direction";
    public static final String XML_ELEMENT_TEXT = "text";
    public static final String XML_ELEMENT_UL = "ul";
    /**
     * Value of rendition:layout that marks a fixed-layout book; any other value counts as
     * reflowable.
     */
    public static final String XML_LAYOUT_FIXED_VALUE = "pre-paginated";
    /**
     * Namespace URIs for the container file, Dublin Core metadata, the package document and the
     * NCX; lookups by namespace must match them exactly, including the trailing slashes.
     */
    public static final String XML_NAMESPACE_CONTAINER = "urn:oasis:names:tc:opendocument:xmlns:container";
    public static final String XML_NAMESPACE_DC = "http://purl.org/dc/elements/1.1/";
    public static final String XML_NAMESPACE_PACKAGE = "http://www.idpf.org/2007/opf";
    public static final String XML_NAMESPACE_TOC_NCX = "http://www.daisy.org/z3986/2005/ncx/";

    /**
     * Private so only INSTANCE is ever built here.
     */
    private Constants() {
    }
}
