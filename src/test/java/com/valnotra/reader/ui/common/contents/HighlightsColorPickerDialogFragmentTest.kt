/*
 * Shows HighlightsColorPickerDialogFragment as a child of a Host fragment that implements
 * OnColorSelectListener. It then clicks the first button in the used-colours row and the Select
 * button. Host records every colour it receives, so the test can check that the dialog passed back
 * exactly one value, the used colour, and then removed itself.
 */
package com.valnotra.reader.ui.common.contents

import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.contents.highlights.HighlightsColorPickerDialogFragment
import o.OnColorSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HighlightsColorPickerDialogFragmentTest {

    class Host : Fragment(), OnColorSelectListener {
        /**
         * Collects colours in the order they arrive, so the assert can also catch extra or
         * repeated calls.
         */
        val colors = mutableListOf<Int>()
        override fun onColorSelected(color: Int) {
            colors += color
        }
    }

    /** A used highlight colour taken from the row is what Select hands to the reader that opened the picker. */
    @Test
    fun usedColourIsSelectedForTheHighlight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // Added without a view, so the host still has a child fragment manager to show the dialog
        // in.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        HighlightsColorPickerDialogFragment.newInstance("#FF0000", arrayListOf(BookHighlightColor("#00FF00")))
            .show(host.childFragmentManager, "ColorPickerDialog")
        // show commits asynchronously, so the dialog is found by its tag only after the looper is
        // idled.
        ShadowLooper.idleMainLooper()

        val dialog = host.childFragmentManager.findFragmentByTag("ColorPickerDialog") as HighlightsColorPickerDialogFragment
        // "#FF0000" becomes an ARGB int with full alpha, 0xFFFF0000, as the initially selected
        // colour.
        assertEquals(0xFFFF0000.toInt(), dialog.selectedColor)
        val view = dialog.requireDialog()
        (view.findViewById<LinearLayout>(R.id.colors_layout)!!.getChildAt(0) as ImageButton).performClick()
        view.findViewById<android.view.View>(R.id.select_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        // "#00FF00" with full alpha is 0xFF00FF00, the only colour that Host received.
        assertEquals(listOf(0xFF00FF00.toInt()), host.colors)
        // No fragment under the tag means the dialog dismissed itself after Select.
        assertNull(host.childFragmentManager.findFragmentByTag("ColorPickerDialog"))
    }
}
