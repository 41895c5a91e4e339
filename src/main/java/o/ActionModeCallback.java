/*
 * Holds a scroll position as two int states, an index and an offset, together with a tracker that
 * is given every new index. asBinder(enableHomeButtonByDefault) reads a snapshot, stores a key
 * taken from its tabs object and, once items have been seen, updates index and offset.
 * getDefaultImpl later asks resolveIndex to match that key and writes a changed index back to both
 * state and tracker.
 */
package o;

public final class ActionModeCallback {
    /**
     * Key read from the snapshot's tabs object and handed to resolveIndex; onTransact(int, int)
     * sets it back to null.
     */
    private Object asBinder;
    /**
     * Becomes true after a snapshot reports a positive count, so later snapshots keep updating the
     * position even when their count is zero.
     */
    private boolean onTransact;
    private final applyIconTint tracker;
    private final ActionMenuViewActionMenuPresenterCallback startOffset;
    private final ActionMenuViewActionMenuPresenterCallback endOffset;

    private ActionModeCallback(byte b) {
        this(0, 0);
    }

    public ActionModeCallback(int index, int scrollOffset) {
        this.startOffset = ActivityChooserViewInnerLayout.newIntState(index);
        this.endOffset = ActivityChooserViewInnerLayout.newIntState(scrollOffset);
        this.tracker = new applyIconTint(index);
    }

    private final void setStartValue(int i) {
        this.startOffset.asBinder(i);
    }

    public final int asBinder() {
        return ((describeContents) this.startOffset).getDefaultImpl();
    }

    private final void asInterface(int i) {
        this.endOffset.asBinder(i);
    }

    public final int onTransact() {
        return ((describeContents) this.endOffset).getDefaultImpl();
    }

    public final applyIconTint getOffsetTracker() {
        return this.tracker;
    }

    public final void asBinder(enableHomeButtonByDefault ehbbd) {
        hasEmbeddedTabs tabs = ehbbd.MediaMetadataCompat();
        this.asBinder = tabs != null ? tabs.AudioAttributesCompatParcelizer() : null;
        if (this.onTransact || ehbbd.asInterface() > 0) {
            this.onTransact = true;
            int scrollOffset = ehbbd.MediaBrowserCompatMediaItem();
            // Comparing the int with 0.0f is a non-negative check; a negative offset is reported
            // through reportInvalid.
            if (!(scrollOffset >= 0.0f)) {
                createAutoCompleteTextView.reportInvalid("scrollOffset should be non-negative");
            }
            hasEmbeddedTabs currentTabs = ehbbd.MediaMetadataCompat();
            // The index falls back to 0 when the snapshot has no tabs object.
            asBinder(currentTabs != null ? currentTabs.onTransact() : 0, scrollOffset);
        }
    }

    public final void asBinder(int i) {
        if (!(i >= 0.0f)) {
            createAutoCompleteTextView.reportInvalid("scrollOffset should be non-negative");
        }
        asInterface(i);
    }

    /**
     * Sets index and offset directly and clears the stored key, so the next getDefaultImpl call
     * passes null to resolveIndex.
     */
    public final void onTransact(int i, int i2) {
        asBinder(i, i2);
        this.asBinder = null;
    }

    /**
     * Asks resolveIndex for the index matching the stored key, starting from i. Only a changed
     * result is written to state and tracker; for example, i of 5 resolving to 7 stores 7 and
     * returns 7, while a result of 5 changes nothing.
     */
    public final int getDefaultImpl(DrawerArrowDrawable drawerArrowDrawable, int i) {
        int resolveIndex = dispatchGenericMotionEvent.resolveIndex((dispatchPopulateAccessibilityEvent) drawerArrowDrawable, this.asBinder, i);
        if (i != resolveIndex) {
            setStartValue(resolveIndex);
            this.tracker.asInterface(resolveIndex);
        }
        return resolveIndex;
    }

    /**
     * Validates the index, then stores it and tells the tracker, and only after that writes the
     * offset.
     */
    private final void asBinder(int index, int scrollOffset) {
        if (!(index >= 0.0f)) {
            createAutoCompleteTextView.asBinder(new StringBuilder("Index should be non-negative (").append(index).append(')').toString());
        }
        setStartValue(index);
        this.tracker.asInterface(index);
        asInterface(scrollOffset);
    }

    /**
     * The no-argument constructor goes through the byte constructor and starts at index 0 with
     * offset 0.
     */
    public ActionModeCallback() {
        this((byte) 0);
    }
}
