/*
 * Implements most player operations on top of a few primitives the subclass supplies:
 * `seekTo(index, position, code, flag)`, `setPlayWhenReady`, `moveItems`, `skipRange` and the
 * action-list methods. Seek helpers first resolve a target index through the playlist, taking
 * repeat and shuffle into account, and then make exactly one `seekTo` call. Index -1 means there
 * is no target. Position -9223372036854775807L means no explicit position, and the getters return
 * that same value when a time is unknown. Every playlist lookup writes into the shared `window`
 * entry, so its fields are read straight after each lookup.
 */
package o;

import java.util.List;

public abstract class AbstractPlayer implements Player {
    /**
     * Scratch entry that each `getEntry` call overwrites; `getLiveOffset` depends on `clockOffset`
     * and `startTime` still holding the current item's values after its lookup.
     */
    public final Playlist.Entry window = new Playlist.Entry();

    /**
     * The int code is passed through unchanged from the caller. The boolean is true only when
     * `seekCurrent` or `seekNext` resolve to the item already playing.
     */
    protected abstract void seekTo(int i, long j, int i2, boolean z);

    @Override // o.Player
    public final boolean isAvailable() {
        return true;
    }

    @Override // o.Player
    public final void sendActionAtTime(int i, long j) {
        seekTo(i, j, 10, false);
    }

    @Override // o.Player
    public final void setSpeed(float f) {
        SpeedSettings settings = getSpeedSettings();
        setSpeedSettings(new SpeedSettings(f, settings.pitch));
    }

    @Override // o.Player
    public final void seekTo(long j) {
        seekTo(getCurrentItemIndex(), j, 5, false);
    }

    @Override // o.Player
    public final void seekToDefaultPosition(int i) {
        seekTo(i, -9223372036854775807L, 10, false);
    }

    @Override // o.Player
    public final void moveItem(int i, int i2) {
        // Moving an item onto its own index does nothing; otherwise the one-item range [i, i+1) is
        // moved to i2.
        if (i != i2) {
            moveItems(i, i + 1, i2);
        }
    }

    @Override // o.Player
    public final void skipTo(int i) {
        // The range is half-open, so only item i is affected.
        skipRange(i, i + 1);
    }

    @Override // o.Player
    public final void skipAll() {
        // Passes `Integer.MAX_VALUE` as the end bound instead of the actual item count.
        skipRange(0, Integer.MAX_VALUE);
    }

    @Override // o.Player
    public final boolean isCommandAvailable(int i) {
        return getCommands().flags.values.get(i);
    }

    @Override // o.Player
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override // o.Player
    public final void pause() {
        setPlayWhenReady(false);
    }

    @Override // o.Player
    public final boolean isPlaying() {
        // All three conditions must hold. State 3 alone is not enough if play-when-ready is off or
        // a suppression reason is set.
        return getPlaybackState() == 3 && getPlayWhenReady() && getSuppressionReason() == 0;
    }

    @Override // o.Player
    public final void seekToDefaultPosition() {
        seekTo(getCurrentItemIndex(), -9223372036854775807L, 4, false);
    }

    @Override // o.Player
    public final void seekBack() {
        seekRelative(-getSeekBackIncrement(), 11);
    }

    @Override // o.Player
    public final void seekForward() {
        seekRelative(getSeekForwardIncrement(), 12);
    }

    @Override // o.Player
    public final boolean hasNextIndex() {
        return nextIndex() != -1;
    }

    @Override // o.Player
    public final void seekToNextIndex() {
        seekNext(6);
    }

    @Override // o.Player
    public final void seekNextOrRestart() {
        // With an empty playlist or during an ad, there is no item to move to, so index -1 is
        // sent.
        if (getPlaylist().getEntryCount() == 0 || isPlayingAd()) {
            seekTo(-1, -9223372036854775807L, 7, false);
            return;
        }
        // i is 1 when a next index exists and 0 otherwise.
        int i = nextIndex() != -1 ? 1 : 0;
        // A live item that cannot be seeked never restarts. It goes to the next item if there is
        // one, or otherwise to index -1.
        if (isCurrentItemLive() && !isCurrentItemSeekable()) {
            if (i != 0) {
                seekNext(7);
                return;
            } else {
                seekTo(-1, -9223372036854775807L, 7, false);
                return;
            }
        }
        // Example: with a next index, position 2000 and threshold 3000, it moves to the next item.
        // At position 5000 it restarts the current item at 0.
        if (i != 0 && getCurrentPosition() <= getRestartThreshold()) {
            seekNext(7);
        } else {
            seekTo(getCurrentItemIndex(), 0L, 7, false);
        }
    }

    @Override // o.Player
    public final boolean hasCurrentIndex() {
        return currentIndex() != -1;
    }

    @Override // o.Player
    public final void seekToCurrentIndex() {
        seekCurrent(8);
    }

    @Override // o.Player
    public final void seekCurrentOrLive() {
        if (getPlaylist().getEntryCount() == 0 || isPlayingAd()) {
            seekTo(-1, -9223372036854775807L, 9, false);
            return;
        }
        // A resolvable index wins. Failing that, a live dynamic item jumps to its default
        // position, and anything else gets index -1.
        if (currentIndex() != -1) {
            seekCurrent(9);
        } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
            seekTo(getCurrentItemIndex(), -9223372036854775807L, 9, false);
        } else {
            seekTo(-1, -9223372036854775807L, 9, false);
        }
    }

    @Override // o.Player
    public final int getProgressPercent() {
        // Returns 0 when command flag 16 is not set.
        if (!getCommands().flags.values.get(16)) {
            return 0;
        }
        long position = getProgressPosition();
        long duration = getDuration();
        // An unknown position or duration gives 0. A zero duration counts as complete and gives
        // 100. Any other result from `Util.percent` is clamped to 0..100.
        if (position == -9223372036854775807L || duration == -9223372036854775807L) {
            return 0;
        }
        if (duration == 0) {
            return 100;
        }
        return Util.clamp(Util.percent(position, duration), 0, 100);
    }

    @Override // o.Player
    public final boolean isCurrentItemDynamic() {
        Playlist playlist = getPlaylist();
        return playlist.getEntryCount() != 0 && playlist.getEntry(getCurrentItemIndex(), this.window, 0L).isDynamic;
    }

    @Override // o.Player
    public final boolean isCurrentItemLive() {
        Playlist playlist = getPlaylist();
        return playlist.getEntryCount() != 0 && playlist.getEntry(getCurrentItemIndex(), this.window, 0L).liveConfig != null;
    }

    @Override // o.Player
    public final long getLiveOffset() {
        Playlist playlist = getPlaylist();
        if (playlist.getEntryCount() == 0) {
            return -9223372036854775807L;
        }
        if (playlist.getEntry(getCurrentItemIndex(), this.window, 0L).startTime == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Now (adjusted by the entry's clock offset) minus the window start minus the content
        // position. Example: now 10000, start 4000, content 5000 gives 1000.
        return Util.nowMillis(this.window.clockOffset) - this.window.startTime - getContentPosition();
    }

    @Override // o.Player
    public final boolean isCurrentItemSeekable() {
        Playlist playlist = getPlaylist();
        return playlist.getEntryCount() != 0 && playlist.getEntry(getCurrentItemIndex(), this.window, 0L).isSeekable;
    }

    @Override // o.Player
    public final long getContentDuration() {
        Playlist playlist = getPlaylist();
        if (playlist.getEntryCount() == 0) {
            return -9223372036854775807L;
        }
        return Util.toMillis(playlist.getEntry(getCurrentItemIndex(), this.window, 0L).duration);
    }

    @Override // o.Player
    public final void sendAction(PlayerItem item) {
        setActions(ListUtil.of(item), true);
    }

    @Override // o.Player
    public final void sendAction(PlayerItem item, long j) {
        // Index 0 with start position j.
        setActions(ListUtil.of(item), 0, j);
    }

    @Override // o.Player
    public final void sendAction(PlayerItem item, boolean z) {
        setActions(ListUtil.of(item), z);
    }

    @Override // o.Player
    public final void sendActions(List<PlayerItem> list) {
        // `Integer.MAX_VALUE` is used as the insert position.
        insertActions(Integer.MAX_VALUE, list);
    }

    @Override // o.Player
    public final void replaceItem(int i, PlayerItem item) {
        replaceItems(i, i + 1, ListUtil.of(item));
    }

    private void seekRelative(long j, int i) {
        // The target is capped at the duration only when the duration is known, and it never drops
        // below 0. Example: position 3000 with a back increment of 5000 gives -2000, which becomes
        // 0.
        long target = getCurrentPosition() + j;
        long duration = getDuration();
        long bounded = duration != -9223372036854775807L ? Math.min(target, duration) : target;
        seekTo(getCurrentItemIndex(), Math.max(bounded, 0L), i, false);
    }

    private void seekCurrent(int i) {
        int currentIndex = currentIndex();
        if (currentIndex == -1) {
            seekTo(-1, -9223372036854775807L, i, false);
        } else if (currentIndex == getCurrentItemIndex()) {
            seekTo(getCurrentItemIndex(), -9223372036854775807L, i, true);
        } else {
            seekTo(currentIndex, -9223372036854775807L, i, false);
        }
    }

    private void seekNext(int i) {
        int nextIndex = nextIndex();
        if (nextIndex == -1) {
            seekTo(-1, -9223372036854775807L, i, false);
        } else if (nextIndex == getCurrentItemIndex()) {
            seekTo(getCurrentItemIndex(), -9223372036854775807L, i, true);
        } else {
            seekTo(nextIndex, -9223372036854775807L, i, false);
        }
    }

    /**
     * Returns -1 for an empty playlist. Otherwise the playlist resolves the index from the current
     * index, the repeat mode and the shuffle state.
     */
    private int currentIndex() {
        Playlist playlist = getPlaylist();
        if (playlist.getEntryCount() != 0) {
            int index = getCurrentItemIndex();
            int repeatMode = getRepeatMode();
            // repeat mode 1 is looked up as if repeat were off
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            return playlist.resolveCurrentIndex(index, repeatMode, getShuffleModeEnabled());
        }
        return -1;
    }

    private int nextIndex() {
        Playlist playlist = getPlaylist();
        if (playlist.getEntryCount() != 0) {
            int index = getCurrentItemIndex();
            int repeatMode = getRepeatMode();
            // repeat mode 1 is looked up as if repeat were off
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            return playlist.resolveNextIndex(index, repeatMode, getShuffleModeEnabled());
        }
        return -1;
    }

    @Override // o.Player
    public final PlayerItem getCurrentItem() {
        Playlist playlist = getPlaylist();
        if (playlist.getEntryCount() == 0) {
            return null;
        }
        return playlist.getEntry(getCurrentItemIndex(), this.window, 0L).item;
    }
}
