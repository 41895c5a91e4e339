/*
 * Delivers a player info snapshot to a host's two listeners when run: first the state built from
 * it, then its source info or the empty one.
 */
package o;

public final class LayoutRunnable implements Runnable {
    public final PlayerHost host;

    public final PlayerInfo playerInfo;

    @Override
    public final void run() {
        PlayerHost host = this.host;
        PlayerInfo info = this.playerInfo;
        host.stateListener.onStateChanged(host.buildState(info));
        // Falls back to the empty source info when flag 17 is not set.
        host.sourceInfoListener.onSourceInfoChanged(info.getCommands().flags.bits.get(17) ? info.getSourceInfo() : SourceInfo.EMPTY);
    }

    public LayoutRunnable(PlayerHost host, PlayerInfo info) {
        this.host = host;
        this.playerInfo = info;
    }
}
