package com.valnotra.inapp

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    @After fun tearDown() { stopKoin() }

    private fun info(activity: AppCompatActivity, staleDays: Int): AppUpdateInfo {
        val store = FakeAppUpdateManager(activity)
        store.setUpdateAvailable(2)
        store.setClientVersionStalenessDays(staleDays)
        return store.appUpdateInfo.result
    }

    /** An available update is offered only once the installed version is 3 days stale. */
    @Test
    fun anUpdateIsOfferedOnlyWhenStale() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val manager = InAppUpdateManager(activity)

        InAppUpdateManager.handleUpdateInfo(manager, info(activity, 2))
        assertFalse(manager.prefs.contains("last_update_prompt"))

        InAppUpdateManager.handleUpdateInfo(manager, info(activity, 3))
        assertTrue(manager.prefs.contains("last_update_prompt"))

        // A finished download offers the restart.
        val store = FakeAppUpdateManager(activity)
        store.setUpdateAvailable(2)
        store.registerListener(manager.installListener)
        store.startUpdateFlow(store.appUpdateInfo.result, activity, AppUpdateOptions.defaultOptions(0))
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        ShadowLooper.idleMainLooper()
        val restart = activity.getString(com.valnotra.android.reader.R.string.update_restart)
        assertEquals(1, findTexts(activity.window.decorView, restart))
    }

    private fun findTexts(view: android.view.View, text: String): Int = when (view) {
        is android.widget.TextView -> if (view.text.toString().equals(text, ignoreCase = true)) 1 else 0
        is android.view.ViewGroup -> (0 until view.childCount).sumOf { findTexts(view.getChildAt(it), text) }
        else -> 0
    }
}
