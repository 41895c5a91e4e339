/*
 * Builds the PDF reader by hand in a plain AppCompatActivity instead of opening it from home.
 * openReader writes the test PDF and creates an activity-scoped PdfReaderViewModel through a
 * factory. It gets the document from the PdfDocumentHolder in Koin, prepares a reader state and
 * position 0, and feeds in the given bookmarks and highlights. It then adds PdfReaderFragment
 * under the tag "PdfReaderFragment". Each test opens a panel from the reader's toolbar, finds its
 * fragment through nested child fragment managers, clicks a row after forcing a layout, and checks
 * the page the PDF view moved to. The highlights test also saves a note through the notes dialog
 * and reads it back from the highlights view model.
 */
package com.valnotra.reader.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.radaee.pdf.Document;
import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.common.model.BookHighlightSortType;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.common.model.BookViewMode;
import com.valnotra.common.model.TapZones;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.pdf.ui.PdfReaderArgs;
import com.valnotra.reader.pdf.ui.PdfReaderFragment;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksFragment;
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsFragment;
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel;
import com.valnotra.reader.pdf.ui.models.Bookmark;
import com.valnotra.reader.pdf.ui.models.Highlight;
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode;
import com.valnotra.reader.pdf.ui.models.ReaderPosition;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.valnotra.reader.ui.common.contents.highlights.HighlightNotesDialogFragment;
import com.valnotra.reader.ui.common.databinding.FragmentHighlightNotesBinding;
import com.valnotra.reader.ui.common.databinding.FragmentSearchBinding;
import com.valnotra.reader.pdf.ui.search.PdfSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppDispatchers;
import kotlinx.coroutines.Dispatchers;
import o.ThemeConfiguration;

/** The PDF reader's contents, highlights and search panels, opened from its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PdfPanelsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppCompatActivity activity;
    private PdfReaderFragment reader;

    /** The reader on page 0, the way PdfReaderActivity prepares it, with these bookmarks and highlights. */
    private void openReader(List<Bookmark> bookmarks, List<Highlight> highlights) throws Exception {
        // The third BookPermissions argument is true, as in the Kotlin tests' export = true.
        Book book = new Book();
        book.setPath(TestPdf.write(folder.newFile("book.pdf")).getPath());
        book.setPermissions(new BookPermissions(null, null, true));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppDispatchers dispatchers = new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());
        // PdfReaderViewModel takes the dispatchers, so a factory builds it. Creating it in the
        // activity's store means later lookups in that scope get this same instance.
        PdfReaderViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new PdfReaderViewModel(dispatchers);
            }
        }).get(PdfReaderViewModel.class);
        // The document holder comes from Koin; the callback prepares both the reader and its
        // highlights with the document it is given.
        PdfDocumentHolder holder = KoinJavaComponent.get(PdfDocumentHolder.class);
        holder.createOrGetDocument(book, document -> {
            viewModel.prepare(document);
            viewModel.prepareHighlightsDocument(document);
            // The callback is a Kotlin function returning Unit, which Java must return as
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // Position (0, 0.0) opens the reader on page index 0, the page every test starts from.
        viewModel.prepare(new ReaderState(new ThemeConfiguration(), BookViewMode.PAGE, BookColumnMode.ONE, PdfVolumeKeysMode.NONE,
                null, BookOrientationMode.ANY, BookAnimationMode.SLIDE, new TapZones(), new ArrayList<>(), new ArrayList<>()),
                new ReaderPosition(0, 0.0));
        // What PdfBookFragment does with the book's bookmarks and highlights from the repository
        viewModel.updateBookmarks(new ArrayList<>(bookmarks));
        // Both lists are handed over as fresh ArrayList copies of what the caller passed.
        viewModel.updateHighlights(new ArrayList<>(highlights));
        // PdfReaderArgs carries the path of the file written above.
        reader = PdfReaderFragment.Companion.newInstance(new PdfReaderArgs(book.getPath(), null));
        // commitNow adds the fragment synchronously, and the tag is the one the reader is looked
        // up by elsewhere.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reader, "PdfReaderFragment").commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first over nested child fragment managers; returns the first fragment of the type at
     * any depth, or null.
     */
    private static <T extends Fragment> T find(Fragment host, Class<T> type) {
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
            T nested = find(child, type);
            if (nested != null) return nested;
        }
        return null;
    }

    private static void clickRow(Fragment fragment, int recyclerId, int position) {
        RecyclerView list = fragment.requireView().findViewById(recyclerId);
        // Measuring and laying out at a fixed 1000 x 2000 creates the view holders the lookup
        // below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // A row that was not laid out gives null here, and the click then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void contentsListsTheBookmarksAndABookmarkOpensItsPage() throws Exception {
        // The one bookmark points at page index 2, which clicking it must reach.
        openReader(Collections.singletonList(new Bookmark(null, null, "Chapter 3", 2)), new ArrayList<>());

        reader.getBinding().toolbar.actionContents.performClick();
        idle();
        // The contents toolbar action must make the contents layout visible.
        assertEquals(View.VISIBLE, reader.getBinding().contentsLayout.getVisibility());
        PdfBookmarksFragment bookmarks = find(reader, PdfBookmarksFragment.class);
        RecyclerView list = bookmarks.requireView().findViewById(com.valnotra.reader.ui.common.R.id.bookmarks_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        clickRow(bookmarks, com.valnotra.reader.ui.common.R.id.bookmarks_recycler_view, 0);
        assertEquals(2, reader.getBinding().pdfView.PDFGetCurrPage());
    }

    @Test
    public void highlightsListOpensItsPageAndSavesANote() throws Exception {
        // Local id 7 on page index 1 with the quote "nightingale", the word the search test finds
        // on that same page.
        Highlight highlight = new Highlight();
        highlight.setLocalId(7L);
        highlight.setPageIndex(1);
        highlight.setQuote("nightingale");
        openReader(new ArrayList<>(), Collections.singletonList(highlight));

        reader.getBinding().toolbar.actionHighlights.performClick();
        idle();
        PdfHighlightsFragment highlights = find(reader, PdfHighlightsFragment.class);
        // PdfBookFragment hands the user's sort type to the highlights view model
        PdfHighlightsViewModel highlightsViewModel = new ViewModelProvider(activity).get(PdfHighlightsViewModel.class);
        highlightsViewModel.setCurrentHighlightSortType(BookHighlightSortType.DATE_DESC);
        idle();
        // The single highlight is listed; clicking it must move the view to its page index 1.
        assertEquals(1, highlights.getHighlightsAdapter().getItemCount());
        clickRow(highlights, com.valnotra.reader.ui.common.R.id.highlights_recycler_view, 0);
        assertEquals(1, reader.getBinding().pdfView.PDFGetCurrPage());

        RecyclerView list = highlights.requireView().findViewById(com.valnotra.reader.ui.common.R.id.highlights_recycler_view);
        // The row's notes button opens the notes dialog, which is found among the highlights
        // fragment's child fragments.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.valnotra.reader.ui.common.R.id.notes_image_button).performClick();
        idle();
        HighlightNotesDialogFragment dialog = find(highlights, HighlightNotesDialogFragment.class);
        FragmentHighlightNotesBinding binding = dialog.getBinding();
        binding.noteEditText.setText("sings at night");
        binding.updateButton.performClick();
        idle();

        // The update must carry the typed note and keep local id 7, so it refers to the highlight
        // that was listed.
        Highlight updated = highlightsViewModel.getUpdateHighlight().getValue();
        assertEquals("sings at night", updated.getNote());
        assertEquals(Long.valueOf(7L), updated.getLocalId());
    }

    @Test
    public void searchPanelFindsAWordAndItsResultOpensThePage() throws Exception {
        openReader(new ArrayList<>(), new ArrayList<>());

        reader.getBinding().toolbar.actionSearch.performClick();
        idle();
        PdfSearchFragment search = find(reader, PdfSearchFragment.class);
        FragmentSearchBinding binding = search.getBinding();
        binding.searchView.setText("nightingale");
        RecyclerView list = binding.itemsRecyclerView;
        // Polls for up to ten seconds, idling and sleeping 20 ms per pass, until a first result
        // arrives.
        for (long end = System.currentTimeMillis() + 10_000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        clickRow(search, com.valnotra.reader.ui.common.R.id.items_recycler_view, 0);
        // The search result for the word opens page index 1.
        assertEquals(1, reader.getBinding().pdfView.PDFGetCurrPage());
    }
}
