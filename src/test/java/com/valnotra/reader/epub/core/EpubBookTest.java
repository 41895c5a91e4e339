/*
 * Builds small EPUB zips on disk and checks what EpubBook reads from them: metadata, spine, table
 * of contents, resources, encrypted fonts and media overlays. writeEpub makes a two-chapter EPUB 3
 * book that the other test class reuses, with put and chapter writing its entries. One test builds
 * a different EPUB 2 book inline to cover an NCX contents file, right-to-left order, fixed layout,
 * an encoded font and a SMIL overlay. Another serves pages through WebResponseFactory to check the
 * scripts added to chapters and byte ranges on images. The last checks that reading a preview
 * leaves no open descriptor on the book file.
 */
package com.valnotra.reader.epub.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;

import com.valnotra.reader.bookshelf.upload.EpubBookPreviewDataProvider;
import com.valnotra.reader.domain.model.book.BookPreviewData;
import com.valnotra.reader.epub.core.localserver.WebResponseFactory;
import com.valnotra.reader.epub.core.localserver.ZipEntryResourceResponse;
import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens a small EPUB 3 (two chapters, a nav TOC, an image) made here, through the real engine. */
@RunWith(RobolectricTestRunner.class)
public class EpubBookTest {
    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Twelve bytes written as the book's image; the range test below depends on that length.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a valid EPUB 3 with two chapters, a nav document and one image; returns its path. */
    public static String writeEpub(File file) throws Exception {
        // Try-with-resources closes the zip before the path is returned, so readers see a finished
        // archive.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The mimetype entry is written first, ahead of the container file that points at the
            // package.
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>");
            // Manifest hrefs are relative to this package file's OEBPS folder, so the book reports
            // them as OEBPS/text/ch1.xhtml and so on.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"3.0\" unique-identifier=\"uid\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"uid\">urn:uuid:1</dc:identifier><dc:title>Test Book</dc:title>"
                    + "<dc:language>en</dc:language><dc:creator>A. Writer</dc:creator></metadata><manifest>"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
                    + "<item id=\"ch1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"ch2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"pic\" href=\"images/pic.png\" media-type=\"image/png\"/>"
                    + "</manifest><spine><itemref idref=\"ch1\"/><itemref idref=\"ch2\"/></spine></package>");
            put(zip, "OEBPS/nav.xhtml", "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" "
                    + "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>Contents</title></head><body>"
                    + "<nav epub:type=\"toc\"><ol><li><a href=\"text/ch1.xhtml\">Chapter One</a></li>"
                    + "<li><a href=\"text/ch2.xhtml\">Chapter Two</a></li></ol></nav></body></html>");
            put(zip, "OEBPS/text/ch1.xhtml", chapter("Chapter One", "The whale came up at dawn.<img src=\"../images/pic.png\" alt=\"\"/>"));
            put(zip, "OEBPS/text/ch2.xhtml", chapter("Chapter Two", "The ship sailed on."));
            // The image goes in as raw bytes rather than through put, which would encode a string
            // as UTF-8.
            zip.putNextEntry(new ZipEntry("OEBPS/images/pic.png"));
            zip.write(PNG);
            zip.closeEntry();
        }
        return file.getPath();
    }

    /**
     * Uses the title both as the document title and as an h1, and wraps the body in one paragraph,
     * so markup such as an img or span can be passed in.
     */
    private static String chapter(String title, String body) {
        return "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

    /**
     * Each call opens, fills and closes exactly one entry; the zip must not have another entry
     * open.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    public void opensChaptersTocAndImage() throws Exception {
        EpubBook book = new EpubBook(writeEpub(tmp.newFile("book.epub")), new EpubDefaultCryptoProvider());

        assertEquals("Test Book", book.getMetadata().getTitle());
        assertEquals(EpubBookLayoutType.REFLOWABLE, book.getLayoutType());
        List<EpubManifestItem> spine = book.getSpineManifestItems();
        assertEquals(2, spine.size());
        // Spine order follows the itemrefs, not the manifest order, where nav comes first.
        assertEquals("OEBPS/text/ch1.xhtml", spine.get(0).getHref());
        assertEquals("OEBPS/text/ch2.xhtml", spine.get(1).getHref());
        // CFI steps count child elements in even numbers, so /4 picks the second itemref and [ch2]
        // carries its id.
        assertEquals("/6/4[ch2]", spine.get(1).cfiPath());

        // The nav document's hrefs are relative to nav.xhtml, which is also in OEBPS, so they
        // resolve to the same paths as the spine.
        List<EpubTocItem> toc = book.getFilteredTocItems();
        assertEquals(2, toc.size());
        assertEquals("Chapter Two", toc.get(1).getLabel());
        assertEquals("OEBPS/text/ch2.xhtml", toc.get(1).getHref());
        assertEquals("Chapter Two", book.chapterName(1));

        // Resource names are turned into the URI form the engine serves before being fetched back.
        ZipEntryResourceResponse image = book.fetchFromUri(UtilsKt.resourceNameToUri("OEBPS/images/pic.png"));
        assertEquals("image/png", image.getMimeType());
        assertArrayEquals(PNG, UtilsKt.asByteArray(image.getData()));
        assertFalse(image.getSpineResource());
        // The first page is a spine chapter, so it is flagged as one, unlike the image.
        assertTrue(book.fetchFromUri(book.firstPage()).getSpineResource());

        // Each chapter's title comes from its title element and its content from the body text.
        List<EpubChapterContent> chapters = book.parseChapters(GlobalScope.INSTANCE);
        assertEquals(2, chapters.size());
        assertEquals("Chapter One", chapters.get(0).getTitle());
        assertTrue(chapters.get(0).getContent().contains("The whale came up at dawn."));
        assertTrue(book.getTotalChaptersWeights() > 0);
    }

    @Test
    public void servesChapterWithReaderScriptsAndImageRanges() throws Exception {
        EpubBook book = new EpubBook(writeEpub(tmp.newFile("book.epub")), new EpubDefaultCryptoProvider());
        // A one-element array lets the lambda set a flag, since Java lambdas capture only
        // effectively final locals.
        boolean[] failed = {false};
        // Sets the flag if the response factory reports a parse failure while building the page.
        EpubOnBookParseListener listener = () -> failed[0] = true;

        WebResourceResponse page = WebResponseFactory.factory.create(RuntimeEnvironment.getApplication(),
                book.getLayoutType(), book.fetchFromUri(book.firstPage()), Collections.emptyMap(), listener);
        String html = new String(UtilsKt.asByteArray(page.getData()), StandardCharsets.UTF_8);
        assertFalse(failed[0]);
        assertTrue(html.contains("ValnoTra.Highlights = "));
        assertTrue(html.contains("EPUBJS.EpubCFI = "));
        assertTrue(html.contains("--BF__screenWidth"));
        // The viewport meta tag must come before the chapter text, so it has been put into the
        // head rather than appended.
        assertTrue(html.indexOf("name=\"viewport\"") < html.indexOf("The whale came up at dawn."));

        WebResourceResponse image = WebResponseFactory.factory.create(RuntimeEnvironment.getApplication(),
                book.getLayoutType(), book.fetchFromUri(UtilsKt.resourceNameToUri("OEBPS/images/pic.png")),
                Collections.singletonMap("Range", "bytes=4-"), listener);
        assertEquals(206, image.getStatusCode());
        assertEquals("bytes 4-11/12", image.getResponseHeaders().get("Content-Range"));
    }

    /** An EPUB 2 book with an NCX, right-to-left spine, Apple fixed-layout options, an obfuscated font and a media overlay. */
    @Test
    public void readsNcxDirectionFixedLayoutFontsAndOverlays() throws Exception {
        byte[] font = new byte[1100];
        // Fills the font with the repeating values 0 to 255, so any byte changed on the round trip
        // breaks the array comparison.
        for (int i = 0; i < font.length; i++) font[i] = (byte) i;
        String identifier = "urn:uuid:1234";
        File file = tmp.newFile("old.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            // Two identifiers are listed, and unique-identifier names the second, so the book
            // identifier must be urn:uuid:1234 and not the ISBN listed first.
            put(zip, "content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" "
                    + "unique-identifier=\"bookid\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"isbn\">978-0</dc:identifier><dc:identifier id=\"bookid\">" + identifier + "</dc:identifier>"
                    + "<dc:title>Old</dc:title><dc:language>he</dc:language></metadata><manifest>"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"a\" href=\"a.html\" media-type=\"application/xhtml+xml\" media-overlay=\"a-smil\"/>"
                    + "<item id=\"notes\" href=\"notes.html\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"b\" href=\"b%20file.html\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"a-smil\" href=\"a.smil\" media-type=\"application/smil+xml\"/>"
                    + "<item id=\"snd\" href=\"audio/a.mp3\" media-type=\"audio/mpeg\"/>"
                    + "<item id=\"f\" href=\"fonts/f.ttf\" media-type=\"application/x-font-ttf\"/>"
                    + "</manifest><spine toc=\"ncx\" page-progression-direction=\"rtl\"><itemref idref=\"a\"/>"
                    + "<itemref idref=\"notes\" linear=\"no\"/><itemref idref=\"b\" properties=\"page-spread-left\"/></spine></package>");
            // Section A1 is nested inside Part A, so it lands at depth 1 between its parent and
            // Part B.
            put(zip, "toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><navMap>"
                    + "<navPoint id=\"p1\"><navLabel><text>Part A</text></navLabel><content src=\"a.html\"/>"
                    + "<navPoint id=\"p2\"><navLabel><text>Section A1</text></navLabel><content src=\"a.html#s1\"/></navPoint></navPoint>"
                    + "<navPoint id=\"p3\"><navLabel><text>Part B</text></navLabel><content src=\"b%20file.html\"/></navPoint></navMap></ncx>");
            put(zip, "a.html", chapter("A", "<span id=\"w1\">Shalom</span>"));
            put(zip, "notes.html", chapter("Notes", "n"));
            // The stored entry name has a real space while the manifest and NCX use %20, so hrefs
            // must be decoded to find it.
            put(zip, "b file.html", chapter("B", "b"));
            put(zip, "a.smil", "<?xml version=\"1.0\"?><smil xmlns=\"http://www.w3.org/ns/SMIL\" version=\"3.0\"><body><seq>"
                    + "<par id=\"par1\"><text src=\"a.html#w1\"/><audio src=\"audio/a.mp3\" clipBegin=\"0:00:01.500\" clipEnd=\"2s\"/></par>"
                    + "</seq></body></smil>");
            put(zip, "META-INF/encryption.xml", "<?xml version=\"1.0\"?><encryption xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" "
                    + "xmlns:enc=\"http://www.w3.org/2001/04/xmlenc#\"><enc:EncryptedData>"
                    + "<enc:EncryptionMethod Algorithm=\"http://www.idpf.org/2008/embedding\"/>"
                    + "<enc:CipherData><enc:CipherReference URI=\"fonts/f.ttf\"/></enc:CipherData></enc:EncryptedData></encryption>");
            put(zip, "META-INF/com.apple.ibooks.display-options.xml", "<?xml version=\"1.0\"?><display_options>"
                    + "<platform name=\"*\"><option name=\"fixed-layout\">true</option><option name=\"open-to-spread\">true</option>"
                    + "</platform></display_options>");
            zip.putNextEntry(new ZipEntry("fonts/f.ttf"));
            // The font is encoded with the same identifier the package declares, which is the key
            // for decoding it later.
            zip.write(UtilsKt.asByteArray(FontObfuscator.INSTANCE.obfuscate(new java.io.ByteArrayInputStream(font), identifier)));
            zip.closeEntry();
        }
        EpubBook book = new EpubBook(file.getPath(), new EpubDefaultCryptoProvider());

        List<EpubTocItem> toc = book.getFilteredTocItems();
        assertEquals(3, toc.size());
        assertEquals("Section A1", toc.get(1).getLabel());
        assertEquals("a.html#s1", toc.get(1).getHref());
        assertEquals(1, toc.get(1).getDepth());
        assertEquals(0, toc.get(2).getDepth());
        // Chapter index 0 maps to the single top-level entry Part A.
        assertEquals(List.of("Part A"), book.chapterPath(0));
        // Index 2 is both the third spine item and the third TOC entry, and both lead to Part B.
        assertEquals("Part B", book.chapterName(2));

        assertEquals(EpubViewDirection.RTL, book.defaultViewDirection());
        // Expects two items with the b page first: the spine's rtl direction and the linear=no
        // notes page change what this list holds.
        List<EpubManifestItem> rtl = book.filteredManifestItems(EpubViewDirection.RTL);
        assertEquals(2, rtl.size());
        assertEquals("b file.html", rtl.get(0).getHref());
        // The decoded href still fetches the entry named with a space, and it counts as a spine
        // resource.
        assertTrue(book.fetchFromUri(UtilsKt.resourceNameToUri(rtl.get(0).getHref())).getSpineResource());
        assertEquals("page-spread-left", rtl.get(0).getProperties());

        assertTrue(book.isFixedLayoutBook());
        assertEquals(EpubBookLayoutType.FIXED, book.getLayoutType());
        assertTrue(book.getDisplayOptionsItems().get(0).enabledOption());
        // The spread type stays AUTO even though open-to-spread is set to true in the display
        // options.
        assertEquals(EpubBookSpreadType.AUTO, book.getSpreadType());

        EpubEncryptedItem encrypted = book.getEncryptedItems().get(0);
        assertEquals(EpubEncAlgorithm.FONT, encrypted.getAlgorithm());
        assertEquals("fonts/f.ttf", encrypted.getCipherData().getHref());
        assertEquals(identifier, book.getMetadata().getIdentifier());
        assertArrayEquals(font, UtilsKt.asByteArray(FontObfuscator.INSTANCE.deobfuscate(
                book.fetchSmilStream(encrypted.getCipherData().getHref()).getStream(), book.getMetadata().getIdentifier())));

        // Chapter a's manifest item names a-smil as its overlay, so its single par is returned.
        List<EpubSmilItem> smils = book.fetchSmils(book.getSpineManifestItems().get(0));
        assertEquals(1, smils.size());
        assertEquals("w1", smils.get(0).getRefId());
        assertEquals("audio/a.mp3", smils.get(0).getAudioItem().getHref());
        assertEquals("audio/mpeg", smils.get(0).getAudioItem().getMediaType());
        // clipBegin 0:00:01.500 becomes 1.5 seconds and clipEnd 2s becomes 2.0, so both clock
        // forms are parsed to seconds.
        assertEquals(1.5, smils.get(0).getAudioItem().getClipBegin(), 1e-9);
        assertEquals(2.0, smils.get(0).getAudioItem().getClipEnd(), 1e-9);
    }

    /** Reading an imported book's preview lets go of its file. */
    @Test
    public void previewClosesTheBookFile() throws Exception {
        // The canonical path is compared below with the canonical targets of this process's open
        // descriptors.
        String path = new File(writeEpub(tmp.newFile("preview.epub"))).getCanonicalPath();
        BookPreviewData preview = new EpubBookPreviewDataProvider(null).getPreviewData(RuntimeEnvironment.getApplication(), path);
        assertEquals("Test Book", preview.getTitle());
        // Each entry in /proc/self/fd is an open descriptor, and its canonical path resolves to
        // the file it holds, so a match means the book is still open.
        for (File handle : new File("/proc/self/fd").listFiles()) {
            assertFalse(path.equals(handle.getCanonicalPath()));
        }
    }
}
