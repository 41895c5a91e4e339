/*
 * Opens the reader fragment on the TestPdf file, in the same way PdfReaderTest does, then taps the
 * toolbar's settings action and checks the panel that appears. openSettings fills the activity,
 * viewModel and reader fields that the tests read afterwards, so each test calls it first. One
 * test flips the vertical-scroll switch on the general settings page and expects both the applied
 * and the unsaved reader state to switch to SCROLL. The other test checks that the settings pager
 * received positive pixel sizes that fit inside the window.
 */
package com.valnotra.reader.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.radaee.pdf.Document;
import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.common.model.BookViewMode;
import com.valnotra.common.model.TapZones;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.pdf.ui.PdfReaderArgs;
import com.valnotra.reader.pdf.ui.PdfReaderFragment;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode;
import com.valnotra.reader.pdf.ui.models.ReaderPosition;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.valnotra.reader.pdf.ui.settings.PdfSettingsFragment;
import com.valnotra.reader.pdf.ui.settings.general.PdfGeneralFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.AppDispatchers;
import kotlinx.coroutines.Dispatchers;
import o.ThemeConfiguration;

/** The PDF reader's settings panel, opened from the reader's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PdfSettingsTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Each test gets a fresh folder for its own copy of "book.pdf".
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openSettings. The tests read them afterwards, so they stay null until openSettings
     * has run.
     */
    private AppCompatActivity activity;
    private PdfReaderViewModel viewModel;
    private PdfReaderFragment reader;

    /** Opens a PDF in the reader and its settings panel from the toolbar; returns the panel. */
    private PdfSettingsFragment openSettings() throws Exception {
        AppDispatchers dispatchers = new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());
        Book book = new Book();
        book.setPath(TestPdf.write(folder.newFile("book.pdf")).getPath());
        book.setPermissions(new BookPermissions(null, null, true));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The panel uses Material widgets, and these inflate only under a MaterialComponents
        // theme. The theme is set before the reader fragment is added, so the panel's views are
        // inflated under it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new PdfReaderViewModel(dispatchers);
            }
        }).get(PdfReaderViewModel.class);
        PdfDocumentHolder holder = KoinJavaComponent.get(PdfDocumentHolder.class);
        holder.createOrGetDocument(book, document -> {
            viewModel.prepare(document);
            return kotlin.Unit.INSTANCE;
        });
        // Starts on the first page in PAGE view mode, which the switch test expects to change to
        // SCROLL.
        viewModel.prepare(new ReaderState(new ThemeConfiguration(), BookViewMode.PAGE, BookColumnMode.ONE, PdfVolumeKeysMode.NONE,
                null, BookOrientationMode.ANY, BookAnimationMode.SLIDE, new TapZones(), new ArrayList<>(), new ArrayList<>()),
                new ReaderPosition(0, 0.0));
        reader = PdfReaderFragment.Companion.newInstance(new PdfReaderArgs(book.getPath(), null));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reader, "PdfReaderFragment").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        reader.getBinding().toolbar.actionSettings.performClick();
        // Lets the settings pager lay out, which creates its pages
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The click is expected to show the settings layout and add the panel under
        // PdfSettingsFragment.TAG in the reader's child fragment manager.
        assertEquals(View.VISIBLE, reader.getBinding().settingsLayout.getVisibility());
        Fragment settings = reader.getChildFragmentManager().findFragmentByTag(PdfSettingsFragment.TAG);
        assertNotNull(settings);
        return (PdfSettingsFragment) settings;
    }

    @Test
    public void verticalScrollSwitchChangesTheReadersViewMode() throws Exception {
        openSettings();
        PdfGeneralFragment general = null;
        // The settings pages belong to the activity (the adapter is built on it)
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // If several fragments matched, the last one would win; the assert below only requires
            // that there is one.
            if (page instanceof PdfGeneralFragment) general = (PdfGeneralFragment) page;
        }
        assertNotNull(general);

        // The state was prepared with PAGE, so a single click is expected to turn vertical
        // scrolling on.
        general.getBinding().verticalScrollSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The change has to show up both in the applied state and in the unsaved copy.
        assertEquals(BookViewMode.SCROLL, viewModel.getReaderState().getValue().getViewMode());
        assertEquals(BookViewMode.SCROLL, viewModel.getUnsavedReaderState().getValue().getViewMode());
    }

    /** The pager is sized after its tallest page, in pixels (not the packed measure specs). */
    @Test
    public void settingsPagerIsSizedInPixels() throws Exception {
        ViewPager2 pager = openSettings().getBinding().settingsViewPager;
        View window = activity.getWindow().getDecorView();
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        // A positive width rules out MATCH_PARENT (-1) and WRAP_CONTENT (-2). The window bound
        // rules out a packed spec: an EXACTLY spec of 1080 is 1073741824 + 1080 = 1073742904, far
        // wider than any window.
        assertTrue("width " + params.width, params.width > 0 && params.width <= window.getWidth());
        assertTrue("height " + params.height, params.height > 0 && params.height <= window.getHeight());
    }
}
