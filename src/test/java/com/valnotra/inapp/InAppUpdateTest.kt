/*
 * Checks that InAppUpdateManager records an update prompt only for an update whose installed
 * version is stale enough. Update info comes from the Play Core FakeAppUpdateManager, and the
 * result is read from the manager's prefs under last_update_prompt.
 */
package com.valnotra.inapp

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Builds update info with an update available and the given staleness in days, reading the
     * task's result directly.
     */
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
        val activity = controller.setup().get()
        val manager = InAppUpdateManager(activity)

        InAppUpdateManager.handleUpdateInfo(manager, info(activity, 2))
        // Two days stale is below the threshold, so no prompt time is stored; three days reaches
        // it and the key appears.
        assertFalse(manager.prefs.contains("last_update_prompt"))

        InAppUpdateManager.handleUpdateInfo(manager, info(activity, 3))
        assertTrue(manager.prefs.contains("last_update_prompt"))
    }
}
