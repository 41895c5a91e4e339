/*
 * Abstract node that turns Main-pass input events into a selection. A start event marks the node
 * pending and calls read(), which may select at once. An end event calls commitPending(), which
 * walks the nodes with Toolbar1.asBinder to find one that is still pending. The chosen item
 * reaches subclasses through applySelection. The pending flag, read by the callback classes
 * through isPending, is the state that these walks share.
 */
package o;

import java.util.List;

public abstract class adjustDropDownSizeAndPosition extends o.ActionState implements ToolbarExternalSyntheticLambda0, setContentInsetStartWithNavigation, ThemeUtils {
    private TintInfo cachedState;
    /**
     * When true, read() skips its walk, and the node wins in the selectTarget and commitPending
     * searches.
     */
    boolean keepSelection;
    onItemClicked item;
    /**
     * Set by a start event and cleared by commitPending.
     */
    boolean pending;

    public abstract void applySelection(onItemClicked selection);

    public abstract boolean isItemAllowed(int type);

    /**
     * Static accessor that lets the traversal callbacks read the package-private flag.
     */
    public static final boolean isPending(adjustDropDownSizeAndPosition node) {
        return node.pending;
    }

    public adjustDropDownSizeAndPosition(onItemClicked item, boolean keepSelection) {
        this(item, keepSelection, null);
    }

    private adjustDropDownSizeAndPosition(onItemClicked item, boolean keepSelection, TintInfo tintInfo) {
        this.cachedState = null;
        this.item = item;
        this.keepSelection = keepSelection;
    }

    @Override
    public void onTransact(getSuggestionsAdapter adapter, isIconfiedByDefault pass, long bounds) {
        // Other passes are ignored.
        if (pass == isIconfiedByDefault.Main) {
            List<onSuggestionsKey> changes = adapter.onTransact();
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                // Only the first allowed change decides whether selection starts or ends
                if (isItemAllowed(changes.get(i).AudioAttributesImplApi26Parcelizer())) {
                    int eventType = adapter.AudioAttributesCompatParcelizer();
                    // A start event marks this node pending before read() runs, so the callbacks
                    // can see it as pending.
                    if (onSearchClicked.getDefaultImpl(eventType, onSearchClicked.asBinder())) {
                        this.pending = true;
                        read();
                        return;
                    }
                    int eventType2 = adapter.AudioAttributesCompatParcelizer();
                    // Tested only after the start check fails, so an end event clears the pending
                    // state.
                    if (onSearchClicked.getDefaultImpl(eventType2, onSearchClicked.getExit())) {
                        commitPending();
                    }
                    return;
                }
            }
        }
    }

    /**
     * The flag is cleared before the walk, so later calls from write() or
     * MediaBrowserCompatItemReceiver do nothing until a new start event arrives.
     */
    private final void commitPending() {
        if (this.pending) {
            this.pending = false;
            // The walk runs only when this check is true; otherwise the pending state is dropped
            // without any selection.
            if (MediaSessionCompatResultReceiverWrapper()) {
                setupViewlambda0.onTransact holder = new setupViewlambda0.onTransact();
                Toolbar1.asBinder(this, new adjustDropDownSizeAndPosition$getDefaultImpl(holder));
                adjustDropDownSizeAndPosition target = (adjustDropDownSizeAndPosition) holder.getDefaultImpl;
                if (target != null) {
                    target.selectTarget();
                } else {
                    applySelection(null);
                }
            }
        }
    }

    @Override
    public void write() {
        commitPending();
    }

    /**
     * The pending selection is committed before the superclass handler runs.
     */
    @Override
    public void MediaBrowserCompatItemReceiver() {
        commitPending();
        super.MediaBrowserCompatItemReceiver();
    }

    @Override
    public final long getCurrentState() {
        // With no cached state, the value comes from setTitleMarginStart.asInterface.
        TintInfo tintInfo = this.cachedState;
        if (tintInfo != null) {
            return tintInfo.onTransact(ThemedSpinnerAdapter.getDefaultImpl((TintContextWrapper) this));
        }
        return setTitleMarginStart.asInterface.onTransact();
    }

    /**
     * The item of the last pending node found with keepSelection is chosen. It is applied through
     * this node's applySelection, not the target's.
     */
    final void selectTarget() {
        setupViewlambda0.onTransact holder = new setupViewlambda0.onTransact();
        Toolbar1.asBinder(this, new adjustDropDownSizeAndPosition$asInterface(holder));
        adjustDropDownSizeAndPosition target = (adjustDropDownSizeAndPosition) holder.getDefaultImpl;
        onItemClicked selection;
        // Falls back to this node's own item when no such node is found or that node's item is
        // null.
        if (target == null || (selection = target.item) == null) {
            selection = this.item;
        }
        applySelection(selection);
    }

    /**
     * The state starts true, so a node with keepSelection always selects at once.
     */
    final void read() {
        setupViewlambda0.getDefaultImpl state = new setupViewlambda0.getDefaultImpl();
        state.asInterface = true;
        // Only without keepSelection does a walk run. Finding a pending node there sets the state
        // to false and stops the walk.
        if (!this.keepSelection) {
            Toolbar1.getDefaultImpl(this, new adjustDropDownSizeAndPosition$asBinder(state));
        }
        if (state.asInterface) {
            selectTarget();
        }
    }
}
