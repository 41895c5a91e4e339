/*
 * Builds an EpubBook and an EpubSearchViewModel directly, with main and IO dispatchers, gives the
 * view model the book's parsed chapters and searches for "ship". The search finishes off the main
 * thread, so the test polls the result LiveData for up to ten seconds, idling the main looper
 * between tries. It then checks the single hit's chapter index, its title and the offsets that cut
 * the word out of that chapter's text.
 */
package com.valnotra.reader.epub.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.AppDispatchers;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookTest;
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider;
import com.valnotra.reader.epub.core.EpubSearchResult;
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;
import com.valnotra.reader.ui.common.search.SearchResult;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-book search over the chapters of an EPUB, as the search screen runs it. */
@RunWith(RobolectricTestRunner.class)
public class EpubSearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void searchFindsAWordWithItsChapterOffsets() throws Exception {
        EpubBook book = new EpubBook(EpubBookTest.writeEpub(tmp.newFile("book.epub")), new EpubDefaultCryptoProvider());
        EpubSearchViewModel viewModel = new EpubSearchViewModel(new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO()));
        // The chapters are parsed in GlobalScope and handed to the view model before the search is
        // started.
        viewModel.prepare(book.parseChapters(GlobalScope.INSTANCE));
        viewModel.search("ship");

        List<SearchResult> results = null;
        // The loop ends as soon as a result list appears or the deadline passes, sleeping 20 ms
        // after each try.
        for (long end = System.currentTimeMillis() + 10_000; results == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            results = viewModel.getSearchResult().getValue();
        }
        assertEquals(1, results.size());
        EpubSearchResult result = (EpubSearchResult) results.get(0);
        // The word occurs only in the second chapter, index 1.
        assertEquals(1, result.getIndex());
        assertEquals("Chapter Two", result.getTitle());
        String content = book.getChaptersContents().get(1).getContent();
        // substring takes the end offset as exclusive, so the offsets must cover exactly the four
        // letters of "ship".
        assertEquals("ship", content.substring(result.getStartOffset(), result.getEndOffset()));
    }
}
