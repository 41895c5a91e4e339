/*
 * Combines the playback-session, source, transfer and resource callback interfaces into one
 * listener contract. It adds session events for index, time, named ranges and spans, list and
 * entry changes, pairs, tags, errors, progress and state changes. It also declares attach, bind,
 * register, clear, fail and finish operations.
 */
package o;

import android.os.Looper;

import java.util.List;

public interface SessionListener extends PlaybackSession.Receiver, SourceListener, TransferMonitor.Observer2, ResourceListener {
    void onIndexChanged(int index);

    void onTimeChanged(long time);

    void onRangeChanged(String name, long start, long end);

    void onListChanged(List<Playlist.Item> items, Playlist.Item current);

    void onEntryAdded(SessionEntry entry);

    void onSpanChanged(int index, long start, long end);

    void onProgress(long time, int count);

    void onError(Exception exc);

    void onEntryRemoved(SessionEntry entry);

    void onPairUpdated(Descriptor descriptor, EntryDetails details);

    void onTagChanged(TagRegistry.Tag tag);

    /**
     * Unlike the typed callbacks around it, dispatch takes an untyped object together with a time.
     */
    void dispatch(Object obj, long time);

    void onName(String name);

    void onNamedRange(String name, long start, long end);

    void onEntryChanged(SessionEntry entry);

    void attach(PlaybackSession session, Looper looper);

    void register(TagRegistry.Tag tag);

    void clear();

    void fail(Exception exc);

    void onMessage(String message);

    void finish();

    void onStateChanged(int state, int reason, boolean flag);

    void onTimeout(int count, long time);

    void onException(Exception exc);

    void onEntryReady(SessionEntry entry);

    void bind(EventHandler handler);

    void onPairReady(Descriptor descriptor, EntryDetails details);
}
