/*
 * Runs the home screen end to end under Robolectric against a local BackendServer. It signs up,
 * uploads two books with different authors over HTTP, signs in to home and opens the filters
 * dialog. It then ticks one author and expects home to list only that author's book. The private
 * shown helper lays out a parentless root at 1080x1920 and searches it depth first for a visible
 * TextView with exactly the given text. Every wait polls shown through waitFor. The server is
 * started when the test instance is made and stopped in tearDown.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.android.reader.StartTest.Companion.waitFor
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valnotra.android.reader.R
import com.valnotra.android.reader.StartTest
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Home's filters dialog, from a signed-in home against the stand-in, drawn at a phone's size. */
@RunWith(RobolectricTestRunner::class)
class FiltersDialogTest {
    /**
     * Started with 0, and every URL below reads the actual port back through server.port(), never
     * the 0.
     */
    private val server = BackendServer.start(0)

    @After fun tearDown() = server.stop()

    /** The shown view under [root] (laid out at 1080x1920 first) with [text]. */
    private fun shown(root: View, text: String): View? {
        // Only a root without a View parent, such as a window's decor view, is measured and laid
        // out. Children reached by the recursion skip this step and keep the sizes that pass gave
        // them, so the height check below sees real heights.
        if (root.parent !is View) root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return when {
            // A hidden or zero-height view gives null, and its whole subtree is skipped, so text
            // inside a collapsed or gone section never matches.
            root.visibility != View.VISIBLE || root.height == 0 -> null
            root is TextView && root.text.toString() == text -> root
            // Children are searched in index order and the first match wins. With duplicate text,
            // the earliest child's match is returned.
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
            else -> null
        }
    }

    /** An author ticked in the filters dialog's authors list narrows home's list once Apply is pressed. */
    @Test
    fun anAuthorTickedNarrowsHomesList() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Loads a remote module aimed at the local server's port, so the app's sign-up, sign-in
        // and book list below talk to that server.
        loadKoinModules(RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}"))
        val token = StartTest.signUp()
        // Each book is a multipart form with two parts: a JSON payload giving the title and a
        // one-element authors array, and a file part named after the title. Two different authors
        // give the filter something to remove.
        for ((title, author) in listOf("Walden" to "Henry Thoreau", "Dune" to "Frank Herbert")) {
            val book = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("payload", null, """{"title":"$title","authors":["$author"]}""".toRequestBody("application/json".toMediaType()))
                .addFormDataPart("file", "$title.epub", "epub".toByteArray().toRequestBody()).build()
            // The upload carries the signed-up token in X-Token. execute is synchronous and the
            // response is closed at once, so both uploads have finished before home is opened.
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/api/user/books").header("X-Token", token).post(book).build()).execute().close()
        }
        val home = StartTest.signInToHome()
        // Both titles must show before filtering. Without this wait, the final check that Dune is
        // gone could pass before home had loaded anything.
        waitFor("home lists both books") { shown(home.window.decorView, "Dune") != null && shown(home.window.decorView, "Walden") != null }
        home.findViewById<View>(R.id.filters_image_button)!!.performClick()
        // The dialog is looked up in the child fragment manager of the nav host's current
        // destination, under the tag FiltersFragment, not in the activity's manager.
        val shelf = (home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        lateinit var dialog: View
        waitFor("the filters dialog") { (shelf.childFragmentManager.findFragmentByTag("FiltersFragment") as? DialogFragment)?.dialog?.window?.decorView?.also { dialog = it } != null }
        // Selects the tab at index 2; the next wait expects author names to appear after this
        // selection.
        dialog.findViewById<TabLayout>(R.id.filters_tab_layout)!!.getTabAt(2)!!.select()
        lateinit var author: View
        waitFor("the authors listed") { shown(dialog, "Henry Thoreau")?.also { author = it } != null }
        var row = author
        // Climbs from the matched TextView to the view that is a direct child of the RecyclerView,
        // so the click goes to the list row rather than to the bare text.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        // Both conditions must hold at once: Walden still shown and Dune gone, so an empty list
        // does not pass.
        waitFor("home lists Walden alone") { shown(home.window.decorView, "Walden") != null && shown(home.window.decorView, "Dune") == null }
    }
}
