/*
 * Hosts the EPUB settings fragments in an AppCompatActivity with the app theme and checks them
 * through the view models they share with that activity. host adds a fragment with commitNow and
 * idles the main looper, so the fragment's view exists when host returns. Each test then fetches
 * the activity-scoped view model through ViewModelProvider, feeds it data, clicks a view and reads
 * the outcome back. The checks cover the zoom step of the larger-text button, the three buttons of
 * the colors tab, and whether saving a new preset leaves the current ReaderSettings object alone.
 */
package com.valnotra.reader.epub.reflowable.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubZoom
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.reflowable.R
import com.valnotra.reader.epub.reflowable.settings.advanced.EpubReflowableColorsFragment
import com.valnotra.reader.epub.reflowable.settings.general.EpubReflowableGeneralFragment
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsFragment
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The EPUB settings panels as the reader hosts them, on the program's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
class EpubReflowableSettingsTest {

    @Test
    fun theLargerTextButtonStoresALargerZoomInTheReaderState() {
        val fragment = EpubReflowableGeneralFragment()
        val activity = host(fragment)
        // The panel resolved the activity's state view model through Koin; the reader gets the same one.
        val viewModel = ViewModelProvider(activity)[EpubReflowableStateViewModel::class.java]
        // Gives the view model a default zoom; idling then lets the fragment observe the new state
        // before the click.
        viewModel.prepare(state(), EpubPosition())
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<ImageView>(R.id.large_font_size_image_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // One click moves the scale factor to 1.05; the 0.0001 tolerance allows for floating-point
        // error.
        assertEquals(1.05, viewModel.readerState.value!!.zoom.scaleFactor, 0.0001)
    }

    /** The colors tab, whose buttons give no text colour of their own, shows its three buttons. */
    @Test
    fun theColorsTabShowsItsButtons() {
        val fragment = EpubReflowableColorsFragment()
        host(fragment)
        listOf(R.id.text_button, R.id.link_button, R.id.background_button).forEach {
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window.
            assertTrue(fragment.requireView().findViewById<android.view.View>(it)!!.isShown)
        }
    }

    /** Saving a typed name sends a new preset made from a copy: the preset in use keeps its ids and name. */
    @Test
    fun savingANewPresetLeavesTheCurrentOneAsItWas() {
        val fragment = ReaderSettingsFragment()
        val activity = host(fragment)
        val settings = ViewModelProvider(activity)[ReaderSettingsViewModel::class.java]
        // The current preset has distinct ids and a name, so any change to them would show in the
        // last check.
        val current = ReaderSettings().apply { localId = 3L; externalId = 30L; name = "Evening" }
        settings.setCurrentReaderSettings(current)
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<EditText>(R.id.new_name_edit_text)!!.setText("Night")
        fragment.requireView().findViewById<View>(R.id.save_button)!!.performClick()

        // The preset that the save button sent out through the view model.
        val created = settings.newReaderSettings.value!!.content
        assertEquals(listOf(null, null, "Night"), listOf(created.localId, created.externalId, created.name))
        // The original object is checked too, so saving cannot work by editing the current preset
        // in place.
        assertEquals(listOf(3L, 30L, "Evening"), listOf(current.localId, current.externalId, current.name))
    }

    /** Shows [fragment] in an activity of the app's theme, as the reader hosts its panels. */
    private fun host(fragment: androidx.fragment.app.Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, so the fragment's views are
        // inflated with it.
        controller.get().setTheme(R.style.Theme_ValnoTra)
        val activity = controller.setup().get()
        // commitNow adds the fragment at once rather than on a later pass of the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A one-column page-mode state with TTS, media overlay autoplay and hyphenation turned off.
     */
    private fun state() = EpubReaderState(
        viewMode = EpubViewMode.PAGE, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
        zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
        orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
        textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
        ttsMode = TtsMode.OFF, audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE,
        hyphenationMode = BookHyphenationMode.OFF
    )
}
