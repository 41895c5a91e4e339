package com.valnotra.autoread

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import java.io.File
import reader.AutoReadPlaybackConfiguration

/**
 * The player that AutoReadPlaybackService serves in its media session: one item, the book being
 * read aloud (its title and cover), playing while a segment is read. The reading itself is done
 * by o.AutoReadPlaybackController, which holds this player.
 */
class AutoReadPlayer : SimpleBasePlayer(Looper.getMainLooper()) {
    private var metadata = MediaMetadata.EMPTY
    private var playing = false

    /** The local cover file is shown if there is one, else the cover URL. */
    fun setBook(configuration: AutoReadPlaybackConfiguration) {
        val artwork = configuration.artworkFile?.let { Uri.fromFile(File(it)) } ?: configuration.artworkUrl?.let { Uri.parse(it) }
        metadata = MediaMetadata.Builder().setTitle(configuration.bookTitle).setArtworkUri(artwork).build()
        invalidateState()
    }

    fun setPlaying(playing: Boolean) {
        if (this.playing == playing) return
        this.playing = playing
        invalidateState()
    }

    override fun getState(): State =
        State.Builder()
            .setAvailableCommands(
                Player.Commands.Builder()
                    .addAll(COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE, COMMAND_GET_METADATA)
                    .build(),
            )
            .setPlaylist(listOf(MediaItemData.Builder(BOOK).setMediaItem(MediaItem.Builder().setMediaMetadata(metadata).build()).build()))
            .setPlaybackState(if (playing) STATE_READY else STATE_IDLE)
            .setPlayWhenReady(playing, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .build()

    private companion object {
        const val BOOK = "book"
    }
}
