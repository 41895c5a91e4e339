/*
 * Checks three jobs of the PDF reader on the three-page file that TestPdf writes: the view model
 * builds a table of contents from the outline, the search view model finds a word on its page, and
 * the reader fragment opens at a stored position and turns pages. Each test writes its own copy of
 * the file into a temporary folder. It opens that copy either directly through a PDFFileStream or
 * through the document holder that Koin provides. It then idles the main looper by hand, so that
 * work posted there has run before the asserts.
 */
package com.valnotra.reader.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.radaee.pdf.Document;
import com.radaee.util.PDFFileStream;
import com.valnotra.common.model.TocItem;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.search.PdfSearchResult;
import com.valnotra.reader.pdf.ui.search.PdfSearchViewModel;
import com.valnotra.reader.ui.common.search.SearchResult;
import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.common.model.BookViewMode;
import com.valnotra.common.model.TapZones;
import com.valnotra.reader.common.base.PageTurnDirection;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.reader.pdf.ui.PdfReaderArgs;
import com.valnotra.reader.pdf.ui.PdfReaderFragment;
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode;
import com.valnotra.reader.pdf.ui.models.ReaderPosition;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.radaee.reader.PDFGLLayoutView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import o.ThemeConfiguration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.AppDispatchers;
import kotlinx.coroutines.Dispatchers;

/** The PDF reader's jobs on a three-page PDF opened the way the reader opens a plain file. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {
    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so every test can reuse the
     * name "book.pdf" without a clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Under Robolectric the Main dispatcher runs on the main looper, so coroutines posted there
     * run only when a test idles that looper.
     */
    private final AppDispatchers dispatchers = new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());

    /**
     * Opens the fixture the way a plain file is opened, and fails the test unless the stream opens
     * and OpenStream returns 0, which the test takes as success.
     */
    private Document open() throws Exception {
        File file = TestPdf.write(folder.newFile("book.pdf"));
        PDFFileStream stream = new PDFFileStream();
        assertTrue(stream.open(file.getPath()));
        Document document = new Document();
        assertEquals(0, document.OpenStream(stream, null));
        return document;
    }

    @Test
    public void tableOfContentsComesFromTheOutline() throws Exception {
        Document document = open();
        // One page for each entry in TestPdf.PAGES.
        assertEquals(3, document.GetPageCount());

        PdfReaderViewModel viewModel = new PdfReaderViewModel(dispatchers);
        viewModel.prepare(document);
        // prepare's results are delivered through the main looper, so the LiveData stays empty
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        List<TocItem> toc = viewModel.getTocItems().getValue();
        // The outline is flat, so every item has depth 0, and item i points at page i; for
        // example, "Chapter 2" has chapterIndex 1.
        assertEquals(3, toc.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("Chapter " + (i + 1), toc.get(i).getLabel());
            assertEquals(i, toc.get(i).getChapterIndex());
            assertEquals(0, toc.get(i).getDepth());
        }
    }

    @Test
    public void searchFindsAWordOnItsPage() throws Exception {
        PdfSearchViewModel viewModel = new PdfSearchViewModel(dispatchers);
        viewModel.prepare(open());
        viewModel.setTocItems(Collections.emptyList());
        viewModel.search("nightingale");

        List<SearchResult> results = null;
        // Search finishes off the main thread, so this loop idles the looper every 20 ms. It stops
        // at the first non-null result or after 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; results == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            results = viewModel.getSearchResult().getValue();
        }
        // Only the second page's sentence contains "nightingale", so there is one hit, and its
        // zero-based page index is 1.
        assertEquals(1, results.size());
        PdfSearchResult result = (PdfSearchResult) results.get(0);
        assertEquals(1, result.getChapterIndex());
        assertTrue(result.getMatchedText().toString().contains("nightingale"));
    }

    @Test
    public void readerShowsTheBookAtItsPositionAndTurnsPages() throws Exception {
        Book book = new Book();
        book.setPath(TestPdf.write(folder.newFile("book.pdf")).getPath());
        book.setPermissions(new BookPermissions(null, null, true));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view model is created through ViewModelProvider on the activity rather than
        // constructed directly. The position the fragment sets on a page turn is later read from
        // this same instance.
        PdfReaderViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new PdfReaderViewModel(dispatchers);
            }
        }).get(PdfReaderViewModel.class);

        // What PdfReaderActivity.prepareReader and PdfBookFragment.transferSettingsToReader do
        PdfDocumentHolder holder = KoinJavaComponent.get(PdfDocumentHolder.class);
        // A one-element array, because the lambda may only capture locals that are effectively
        // final, yet it has to hand back the opened Document.
        Document[] opened = new Document[1];
        // The holder passes the opened Document to the callback, which gives it to the view model,
        // just as the test above does with a Document it opened itself.
        holder.createOrGetDocument(book, document -> {
            opened[0] = document;
            viewModel.prepare(document);
            return kotlin.Unit.INSTANCE;
        });
        // Position index 1 is the second page, which the view is expected to show once the
        // fragment is attached.
        viewModel.prepare(new ReaderState(new ThemeConfiguration(), BookViewMode.PAGE, BookColumnMode.ONE, PdfVolumeKeysMode.NONE,
                null, BookOrientationMode.ANY, BookAnimationMode.SLIDE, new TapZones(), new ArrayList<>(), new ArrayList<>()),
                new ReaderPosition(1, 33.3));
        PdfReaderFragment fragment = PdfReaderFragment.Companion.newInstance(new PdfReaderArgs(book.getPath(), null));
        // commitNow attaches the fragment synchronously, so its views exist when the looper is
        // idled on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "PdfReaderFragment").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        PDFGLLayoutView pdfView = fragment.getBinding().pdfView;
        // The view shows the very Document instance that the holder opened, not a second copy.
        assertEquals(opened[0], pdfView.PDFGetDoc());
        assertEquals(1, pdfView.PDFGetCurrPage());

        // END turns forward: from page 1 to page 2. The new index reaches both the view and the
        // view model.
        fragment.onPageTurn(PageTurnDirection.END);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pdfView.PDFGetCurrPage());
        assertEquals(2, viewModel.getReaderPosition().getValue().getIndex());

        // Page 2 is the last of three, so a further END leaves the view on page 2.
        fragment.onPageTurn(PageTurnDirection.END);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pdfView.PDFGetCurrPage());
    }
}
