package com.valnotra.reader.epub.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens a small EPUB 3 (two chapters, a nav TOC, an image) made here, through the real engine. */
@RunWith(RobolectricTestRunner.class)
public class EpubBookTest {
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a valid EPUB 3 with two chapters, a nav document and one image; returns its path. */
    public static String writeEpub(File file) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>");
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
            zip.putNextEntry(new ZipEntry("OEBPS/images/pic.png"));
            zip.write(PNG);
            zip.closeEntry();
        }
        return file.getPath();
    }

    private static String chapter(String title, String body) {
        return "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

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
        assertEquals("OEBPS/text/ch1.xhtml", spine.get(0).getHref());
        assertEquals("OEBPS/text/ch2.xhtml", spine.get(1).getHref());

        List<EpubTocItem> toc = book.getFilteredTocItems();
        assertEquals(2, toc.size());
        assertEquals("Chapter Two", toc.get(1).getLabel());
        assertEquals("OEBPS/text/ch2.xhtml", toc.get(1).getHref());
        assertEquals("Chapter Two", book.chapterName(1));

        ZipEntryResourceResponse image = book.fetchFromUri(UtilsKt.resourceNameToUri("OEBPS/images/pic.png"));
        assertEquals("image/png", image.getMimeType());
        assertArrayEquals(PNG, UtilsKt.asByteArray(image.getData()));
        assertFalse(image.getSpineResource());
        assertTrue(book.fetchFromUri(book.firstPage()).getSpineResource());

        List<EpubChapterContent> chapters = book.parseChapters(GlobalScope.INSTANCE);
        assertEquals(2, chapters.size());
        assertEquals("Chapter One", chapters.get(0).getTitle());
        assertTrue(chapters.get(0).getContent().contains("The whale came up at dawn."));
        assertTrue(book.getTotalChaptersWeights() > 0);
    }

    @Test
    public void servesChapterWithReaderScriptsAndImageRanges() throws Exception {
        EpubBook book = new EpubBook(writeEpub(tmp.newFile("book.epub")), new EpubDefaultCryptoProvider());
        boolean[] failed = {false};
        EpubOnBookParseListener listener = () -> failed[0] = true;

        WebResourceResponse page = WebResponseFactory.factory.create(RuntimeEnvironment.getApplication(),
                book.getLayoutType(), book.fetchFromUri(book.firstPage()), Collections.emptyMap(), listener);
        String html = new String(UtilsKt.asByteArray(page.getData()), StandardCharsets.UTF_8);
        assertFalse(failed[0]);
        assertTrue(html.contains("ValnoTra.Highlights = "));
        assertTrue(html.contains("EPUBJS.EpubCFI = "));
        assertTrue(html.contains("--BF__screenWidth"));
        assertTrue(html.indexOf("name=\"viewport\"") < html.indexOf("The whale came up at dawn."));

        WebResourceResponse image = WebResponseFactory.factory.create(RuntimeEnvironment.getApplication(),
                book.getLayoutType(), book.fetchFromUri(UtilsKt.resourceNameToUri("OEBPS/images/pic.png")),
                Collections.singletonMap("Range", "bytes=4-"), listener);
        assertEquals(206, image.getStatusCode());
        assertEquals("bytes 4-11/12", image.getResponseHeaders().get("Content-Range"));
    }
}
