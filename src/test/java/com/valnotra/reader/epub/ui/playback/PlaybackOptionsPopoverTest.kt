/*
 * Opens the playback options popover over a view in a plain FragmentActivity and drives its
 * Compose content through the semantics tree, the way taps would. A reflowable state view model is
 * built by hand on the main and IO dispatchers. It is prepared with a full reader state whose
 * audio rate is a default EpubBookAudioRate, and the popover's other collaborators come from the
 * Koin graph. Tapping "Speed" and then "1.5x" must leave 1.5 in that view model's reader state, so
 * the popover's choice has to flow back through the view model passed to show.
 */
package com.valnotra.reader.epub.ui.playback

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.AppDispatchers
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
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
import kotlinx.coroutines.Dispatchers
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The playback options as the reader shows them: a speed preset becomes the book's audio rate. */
@RunWith(RobolectricTestRunner::class)
class PlaybackOptionsPopoverTest {
    @Test
    fun aSpeedPresetBecomesTheBooksAudioRate() {
        // Koin is already running here, started by the application's onCreate; the three
        // koin.get() calls below resolve by the parameter types of show.
        val koin = GlobalContext.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val anchor = View(activity)
        // The anchor sits in the activity's content so it belongs to a window the popup can be
        // shown against.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor) })
        val reader = EpubReflowableStateViewModel(AppDispatchers(Dispatchers.Main, Dispatchers.IO))
        // Every setting is given so readerStateFlow holds a value, which the final assertion
        // dereferences with !!. Only audioRate is checked, and it starts at its default.
        reader.prepare(EpubReaderState(
            viewMode = EpubViewMode.PAGE, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
            zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
            orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
            textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
            ttsMode = TtsMode.ON, language = "en", voices = hashMapOf(),
            audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE, hyphenationMode = BookHyphenationMode.OFF
        ), EpubPosition())

        val popover = PlaybackOptionsPopover(activity)
        popover.show(anchor, reader, koin.get(), koin.get(), koin.get(), activity.supportFragmentManager, false, true)
        // Lets the popup's composition run before its state is read.
        idle()
        assertTrue(popover.isShowing)
        // Robolectric records the last PopupWindow the app showed. Its content is a ComposeView
        // whose first child is the Compose root that exposes the semantics owner.
        val root = (shadowOf(activity.application).latestPopupWindow.contentView as ComposeView).getChildAt(0) as ViewRootForTest
        // Each tap looks its label up afresh after the previous tap has been idled, so "1.5x" need
        // only exist once "Speed" has been tapped.
        click(root, "Speed")
        click(root, "1.5x")

        // audioRate.value is a float, so the 1.5x preset must be stored as exactly 1.5f.
        assertEquals(1.5f, reader.readerStateFlow.value!!.audioRate.value)
    }

    /**
     * idleFor moves the main looper's clock on by 100 ms and runs every task due by then,
     * including delayed ones a plain idle() would leave waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun click(root: ViewRootForTest, text: String) {
        // Depth-first search from the root. A node matches when one of its Text values equals the
        // label exactly and it has an OnClick action; otherwise the first match among its
        // children, in order, wins. rootSemanticsNode is the merged tree, so a clickable row
        // carries the texts of its children.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
                ?: node.children.firstNotNullOfOrNull(::find)
        // A label that is absent, or present only without a click action, fails with the label
        // named.
        val node = find(root.semanticsOwner.rootSemanticsNode) ?: throw AssertionError("no \"$text\" to tap")
        // Calls the click action directly instead of sending a touch, then idles so the state
        // change and recomposition finish before the next lookup.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
