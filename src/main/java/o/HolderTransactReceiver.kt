/*
 * On every ready event it calls onPlayerReady, but config runs only when the holder was not
 * already in STATE_READY.
 */
package o

class HolderTransactReceiver internal constructor(
    private val holder: ChildViewHolderState,
    private val config: () -> Unit,
) : PlaybackEvents.Receiver {
    override fun onPlaybackStateChanged(state: Int) {
        // Playback state 3: the player is ready
        if (state == 3) {
            holder.onPlayerReady()
            if (holder.state != ChildViewHolderState.State.STATE_READY) {
                holder.state = ChildViewHolderState.State.STATE_READY
                config()
            }
        }
    }
}
