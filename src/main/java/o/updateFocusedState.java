/*
 * Collects timed two-axis samples into two SearchView3 estimators that share the Lsq2 strategy,
 * one for x and one for y. store splits a packed long into its x and y floats. getDefaultImpl
 * feeds an event's history and then its current sample, resetting the estimators at set points.
 * asBinder checks a packed pair of limits, asks each axis for its value and packs the two results
 * together.
 */
package o;

import java.util.List;

public final class updateFocusedState implements SearchView1 {
    private final SearchView3.asInterface strategy;
    private final SearchView3 xAxis;
    private final SearchView3 yAxis;
    private long defaultValue;
    private long lastTimestamp;

    public updateFocusedState() {
        SearchView3.asInterface strategy = SearchView3.asInterface.Lsq2;
        this.strategy = strategy;
        this.xAxis = new SearchView3(strategy, 1);
        this.yAxis = new SearchView3(strategy, 1);
        o.Companion companion = o.Companion;
        this.defaultValue = ((o.Companion) null).asBinder();
    }

    @Override
    public final void store(long j, long j2) {
        // The upper 32 bits carry x's float bits and the lower 32 carry y's: for j2 =
        // 0x3F80000040000000, x is 1.0f and y is 2.0f.
        this.xAxis.addDataPoint(j, Float.intBitsToFloat((int) (j2 >> 32)));
        this.yAxis.addDataPoint(j, Float.intBitsToFloat((int) (4294967295L & j2)));
    }

    @Override
    public final long asBinder(long j) {
        // Both components must be above zero; NaN also fails the > test and reaches the error
        // call.
        if (!(HelperWidget.asInterface(j) > 0.0f) || !(HelperWidget.getY(j) > 0.0f)) {
            SearchView6.getDefaultImpl(new StringBuilder("maximumVelocity should be a positive value. You specified=").append((Object) HelperWidget.getDefaultImpl(j)).toString());
        }
        return addDependents.asBinder(this.xAxis.getDefaultImpl(HelperWidget.asInterface(j)), this.yAxis.getDefaultImpl(HelperWidget.getY(j)));
    }

    @Override
    public final void onTransact() {
        // Clears both axes and the timestamp, so the next gap check starts from zero.
        this.xAxis.asBinder();
        this.yAxis.asBinder();
        this.lastTimestamp = 0L;
    }

    @Override
    public final void getDefaultImpl(onSuggestionsKey onsuggestionskey, long j) {
        // Resets before any sample of this event is stored, so the event starts a fresh series.
        if (isQueryRefinementEnabled.getDefaultImpl(onsuggestionskey)) {
            this.xAxis.asBinder();
            this.yAxis.asBinder();
            this.lastTimestamp = 0L;
        }
        if (!isQueryRefinementEnabled.isPartiallyEnabled(onsuggestionskey)) {
            // Stores historical entries first and then the event's own sample, each position
            // shifted by j through setOnFitSystemWindowsListener.plus.
            List<clearFocus> onTransact = onsuggestionskey.onTransact();
            int size = onTransact.size();
            for (int i = 0; i < size; i++) {
                clearFocus clearfocus = onTransact.get(i);
                store(clearfocus.onTransact(), setOnFitSystemWindowsListener.plus(clearfocus.asBinder(), j));
            }
            store(onsuggestionskey.MediaBrowserCompatCustomActionResultReceiver(), setOnFitSystemWindowsListener.plus(onsuggestionskey.getDefaultImpl(), j));
        }
        // Start over when more than 40 has passed since the previous event.
        if (isQueryRefinementEnabled.isPartiallyEnabled(onsuggestionskey) && onsuggestionskey.MediaBrowserCompatCustomActionResultReceiver() - this.lastTimestamp > 40L) {
            this.xAxis.asBinder();
            this.yAxis.asBinder();
            this.lastTimestamp = 0L;
        }
        // Updated on every call, even right after a reset, so the 40 gap is measured between
        // consecutive events.
        this.lastTimestamp = onsuggestionskey.MediaBrowserCompatCustomActionResultReceiver();
    }
}
