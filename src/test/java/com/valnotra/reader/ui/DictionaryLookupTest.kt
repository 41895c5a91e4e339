/*
 * Drives DictionariesViewModel with the lookup lists from LookupProvider's companion, against
 * packages registered in Robolectric's package manager. install registers a package with one
 * activity whose intent filter accepts text/plain for the given action, so a lookup intent
 * resolves to it. The first test checks that the chosen translator receives the text, and that a
 * chosen but absent one falls back to the installed app. The second test checks that nothing
 * starts when no lookup app is installed.
 */
package com.valnotra.reader.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.LookupProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Selected text goes to the chosen lookup app, or to the first installed one when it is missing. */
@RunWith(RobolectricTestRunner::class)
class DictionaryLookupTest {
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and a clean
     * started-activity queue.
     */
    private val app = RuntimeEnvironment.getApplication()
    // The reader fragments open lookups from their activity
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // The providers the app's Koin module makes (Java's static Companion field, which Kotlin can't name)
    private fun newModel(): DictionariesViewModel {
        // getField(...).get(null) reads the static field by reflection; the value is then cast to
        // the companion type.
        val lookups = LookupProvider::class.java.getField("Companion").get(null) as LookupProvider.Companion
        return DictionariesViewModel(lookups.dictionaries(), lookups.translates())
    }

    private fun install(packageId: String, action: String) {
        // The activity's class name is the package name followed by ".Lookup".
        val component = ComponentName(packageId, "$packageId.Lookup")
        shadowOf(app.packageManager).apply {
            installPackage(android.content.pm.PackageInfo().apply { packageName = packageId })
            // The activity must be registered before an intent filter can be attached to it.
            addActivityIfNotPresent(component)
            // startActivity adds CATEGORY_DEFAULT to implicit intents, and only filters that list
            // it can match.
            addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        }
    }

    @Test
    fun translateGoesToChosenAppOrFallsBackToAnInstalledOne() {
        install("com.deepl.mobiletranslator", Intent.ACTION_PROCESS_TEXT)
        val model = newModel()
        // load reads what is installed. After that, existsTranslate is true only for the package
        // registered above.
        model.load(app)
        assertTrue(model.existsTranslate("com.deepl.mobiletranslator"))
        assertFalse(model.existsTranslate("com.naver.labs.translator"))

        model.initialize(dictionaryPackageId = null, translatePackageId = "com.deepl.mobiletranslator")
        model.openTranslate(activity, "word")
        // nextStartedActivity takes the next intent that the activity started off Robolectric's
        // queue.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.deepl.mobiletranslator", sent.`package`)
        assertEquals("word", sent.getStringExtra(Intent.EXTRA_PROCESS_TEXT))

        // The chosen translator is not installed: the installed one takes the text
        model.selectTranslate("com.naver.labs.translator")
        model.openTranslate(activity, "other")
        // Only the text is checked here: the intent goes to the one installed translator.
        assertEquals("other", shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
    }

    @Test
    fun nothingInstalledStartsNothing() {
        val model = newModel()
        model.initialize(dictionaryPackageId = "cn.mdict", translatePackageId = null)
        model.openDictionary(activity, "word")
        // No dictionary package was installed, so openDictionary starts no activity and the queue
        // is empty.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
