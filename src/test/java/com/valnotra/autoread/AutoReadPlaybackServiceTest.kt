/*
 * Checks the auto-read playback service in the Koin graph the test application starts. A player
 * handed through the static setPlayer is the one the service's media session serves. The service
 * is getInstance while alive and clears its session and instance on destroy. A book prepared
 * through the playback controller shows its title and cover in the session player's metadata, and
 * each test clears the static player afterwards.
 */
package com.valnotra.autoread

import android.content.Intent
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.AutoReadProvider
import o.AutoReadPlaybackController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reader.AutoReadPlaybackConfiguration

/** The auto-read session service: the player handed to it plays in its media session, which opens the reader's intent. */
@RunWith(RobolectricTestRunner::class)
class AutoReadPlaybackServiceTest {
    @Test
    fun servesTheHandedPlayerInASessionThatOpensTheReaderAndReleasesItOnDestroy() {
        // An intent is given to the provider before the service exists; the session built later is
        // expected to have a session activity.
        GlobalContext.get().get<AutoReadProvider>().setIntent(Intent(Intent.ACTION_VIEW))
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // Handed over before create(), so the session checked below serves this exact player.
        AutoReadPlaybackService.setPlayer(player)
        val controller = Robolectric.buildService(AutoReadPlaybackService::class.java).create()
        val service = controller.get()
        assertSame(service, AutoReadPlaybackService.getInstance())

        // createTestOnlyControllerInfo builds a controller's info without a connecting app;
        // onGetSession returns the session the service offers it.
        val session = service.onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, Bundle.EMPTY))
        assertSame(player, session!!.player)
        assertNotNull(session.sessionActivity)

        controller.destroy()
        assertNull(service.mediaSession)
        assertNull(AutoReadPlaybackService.getInstance())
        // The static player outlives the service, so the test that built it clears the reference
        // and releases the ExoPlayer.
        AutoReadPlaybackService.setPlayer(null)
        player.release()
    }

    @Test
    fun preparingPlaybackShowsTheBooksTitleAndCoverInTheSession() {
        val controller = GlobalContext.get().get<AutoReadPlaybackController>()
        // Prepared before the service is created; the player its session serves then carries this
        // title and artwork URI.
        controller.prepare(AutoReadPlaybackConfiguration(7, "Moby Dick", "http://localhost/cover.jpg", null))
        val serviceController = Robolectric.buildService(AutoReadPlaybackService::class.java).create()

        val metadata = serviceController.get().onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, Bundle.EMPTY))!!.player.mediaMetadata
        assertEquals("Moby Dick", metadata.title.toString())
        assertEquals("http://localhost/cover.jpg", metadata.artworkUri.toString())
        serviceController.destroy()
        // This test built no player of its own, so only the static reference is cleared.
        AutoReadPlaybackService.setPlayer(null)
    }
}
