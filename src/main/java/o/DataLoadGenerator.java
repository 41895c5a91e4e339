/*
 * Drives one load at a time for a fetch request. e1 walks the helper's list of load entries from
 * loadIndex, starts the first entry that passes the helper's checks, and returns whether anything
 * is now running. Results come back through an anonymous callback, which either forwards them
 * straight to the outer callback or parks them in pendingData. On the next e1 call, parked data is
 * encoded and written under a new cacheKey, then read back through a nested syncSpanCount
 * generator that reports to this object. This object relays those reports outward with the active
 * load's data source.
 */
package o;

import android.util.Log;

import java.util.Collections;
import java.util.Objects;

final class DataLoadGenerator implements clearPreloaders, o.Callback2 {
    /**
     * Set only by onDataReady when the helper accepts the load's data source; consumed and cleared
     * at the top of e1.
     */
    Object pendingData;
    /**
     * Nested generator over the single key just written; kept across e1 calls while it reports
     * work in progress.
     */
    private syncSpanCount cacheGenerator;
    final o.Callback2 callback;
    /**
     * Key for the last write; null until the first pendingData write, and passed as it stands to
     * the outer callback on direct delivery and on failure.
     */
    addPreloader cacheKey;
    /**
     * Index of the next entry in helper.asBinder() to try; it only ever grows, so each entry is
     * tried at most once per instance.
     */
    private int loadIndex;
    final dpToPx<?> helper;
    /**
     * Volatile because the fetch callbacks read it to decide whether their request is still
     * current; a callback whose request is no longer this exact object is dropped.
     */
    volatile appUpdateChecksCounter.asInterface<?> activeLoad;

    DataLoadGenerator(dpToPx<?> dpToPxVar, o.Callback2 callback2) {
        this.helper = dpToPxVar;
        this.callback = callback2;
    }

    @Override // o.clearPreloaders
    public final boolean e1() {
        Object data = this.pendingData;
        if (data != null) {
            // Data that arrived earlier is written to the cache first, then served from there.
            this.pendingData = null;
            long startTime = onScanQRCode.getDefaultImpl();
            try {
                addIf encoder = this.helper.e1.AudioAttributesCompatParcelizer.asInterface.onTransact(data.getClass());
                if (encoder == null) {
                    // With no encoder for the data's runtime class the write cannot go on; the
                    // exception still passes through the finally below.
                    throw new onModelBound.getDefaultImpl(data.getClass());
                }
                getSpacingDecorator writer = new getSpacingDecorator(encoder, data, this.helper.RemoteActionCompatParcelizer);
                this.cacheKey = new addPreloader(this.activeLoad.getDefaultImpl, this.helper.AudioAttributesImplBaseParcelizer);
                this.helper.asBinder.getDefaultImpl().onTransact(this.cacheKey, writer);
                if (Log.isLoggable("SourceGenerator", 2)) {
                    Objects.toString(this.cacheKey);
                    Objects.toString(data);
                    Objects.toString(encoder);
                    onScanQRCode.asInterface(startTime);
                }
            } finally {
                // Runs whether the write succeeded or threw, so it happens once for each consumed
                // pendingData.
                this.activeLoad.asBinder.e1();
            }
            // Reached only when the write finished; the new generator looks up just the key of the
            // load that produced the data, with this object as its callback.
            this.cacheGenerator = new syncSpanCount(Collections.singletonList(this.activeLoad.getDefaultImpl), this.helper, this);
        }
        syncSpanCount generator = this.cacheGenerator;
        // If the nested generator started work, report that and leave the remaining list entries
        // untouched.
        if (generator != null && generator.e1()) {
            return true;
        }
        // Clearing activeLoad before the loop makes late callbacks from the previous load fail
        // their identity check.
        this.cacheGenerator = null;
        this.activeLoad = null;
        boolean z = false;
        // Stops at the first entry started or at the end of the list; for example, with three
        // entries and loadIndex 1, entries 1 and 2 are tried and false comes back if neither
        // qualifies.
        while (!z && this.loadIndex < this.helper.asBinder().size()) {
            this.activeLoad = this.helper.asBinder().get(this.loadIndex++);
            // An entry qualifies when the helper accepts its fetcher's data source, or when the
            // lookup on the fetcher's data class with the helper's two settings yields non-null;
            // null entries are skipped.
            if (this.activeLoad != null && (this.helper.onTransact.getDefaultImpl(this.activeLoad.asBinder.onTransact()) || this.helper.e1.AudioAttributesCompatParcelizer.asBinder(this.activeLoad.asBinder.asBinder(), this.helper.IconCompatParcelizer, this.helper.MediaBrowserCompatItemReceiver) != null)) {
                final appUpdateChecksCounter.asInterface<?> finalRequest = this.activeLoad;
                finalRequest.asBinder.asBinder(this.helper.write, new unbind.asInterface<Object>() {
                    @Override // o.unbind.asInterface
                    public final void onDataReady(Object obj2) {
                        DataLoadGenerator dataLoadGenerator = DataLoadGenerator.this;
                        appUpdateChecksCounter.asInterface request = finalRequest;
                        appUpdateChecksCounter.asInterface<?> current = dataLoadGenerator.activeLoad;
                        if (current == null || current != request) {
                            return;
                        }
                        setDelayMsWhenRemovingAdapterOnDetach onTransact = dataLoadGenerator.helper.onTransact;
                        // Null data, or a source the helper does not accept, goes straight out
                        // with the current cacheKey; otherwise the data is parked and the callback
                        // is only notified through getDefaultImpl, without the data.
                        if (obj2 == null || !onTransact.getDefaultImpl(request.asBinder.onTransact())) {
                            dataLoadGenerator.callback.asInterface(request.getDefaultImpl, obj2, request.asBinder, request.asBinder.onTransact(), dataLoadGenerator.cacheKey);
                        } else {
                            dataLoadGenerator.pendingData = obj2;
                            dataLoadGenerator.callback.getDefaultImpl();
                        }
                    }

                    @Override // o.unbind.asInterface
                    public final void asInterface(Exception exc) {
                        DataLoadGenerator dataLoadGenerator = DataLoadGenerator.this;
                        appUpdateChecksCounter.asInterface request = finalRequest;
                        appUpdateChecksCounter.asInterface<?> current = dataLoadGenerator.activeLoad;
                        if (current == null || current != request) {
                            return;
                        }
                        // Failures are reported with cacheKey rather than the request's own key.
                        dataLoadGenerator.callback.onTransact(dataLoadGenerator.cacheKey, exc, request.asBinder, request.asBinder.onTransact());
                    }
                });
                z = true;
            }
        }
        return z;
    }

    @Override // o.clearPreloaders
    public final void onTransact() {
        appUpdateChecksCounter.asInterface<?> load = this.activeLoad;
        if (load != null) {
            load.asBinder.getDefaultImpl();
        }
    }

    @Override // o.Callback2
    public final void getDefaultImpl() {
        // The nested generator built in e1 gets this object as its callback, so it must never take
        // this path.
        throw new UnsupportedOperationException();
    }

    @Override // o.Callback2
    public final void asInterface(getViewType key, Object data, unbind<?> fetcher, DataSource dataSource, getViewType originalKey) {
        // Relays a nested result outward, substituting the active load's data source for the one
        // reported; activeLoad must be non-null when this runs.
        this.callback.asInterface(key, data, fetcher, this.activeLoad.asBinder.onTransact(), key);
    }

    @Override // o.Callback2
    public final void onTransact(getViewType key, Exception exc, unbind<?> fetcher, DataSource dataSource) {
        // Same data-source substitution for failures as in asInterface above.
        this.callback.onTransact(key, exc, fetcher, this.activeLoad.asBinder.onTransact());
    }
}
