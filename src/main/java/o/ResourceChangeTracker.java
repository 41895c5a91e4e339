/*
 * Collects requests that pair a SwitchCompatEmojiCompatInitCallback, or a node taken from one,
 * with a ResourceKey, and later notifies the callbacks found to read that key. Requests live in
 * two pairs of parallel lists, where index i of one list matches index i of its partner. A request
 * makes the host run a ScheduleTask unless one is already pending. updateAll walks each request
 * through collectMatches, gathers hits in a set and then notifies each match once.
 */
package o;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

public final class ResourceChangeTracker {
    /**
     * Set when a ScheduleTask is handed to the host and cleared at the start of updateAll; while
     * it is set, new requests only append to the lists.
     */
    private boolean isScheduled;
    private final setBackInvokedCallbackEnabled host;
    /**
     * Paired by index with resources; observe and track append to both lists together so the
     * pairing holds.
     */
    private final getAutoSizeStepGranularity<SwitchCompatEmojiCompatInitCallback> callbacks;
    private final getAutoSizeStepGranularity<ResourceKey<?>> resources;
    /**
     * Paired by index with nodeResources and filled only by trackNode.
     */
    private final getAutoSizeStepGranularity<getChildHorizontalGravity> nodes = new getAutoSizeStepGranularity<>(new getChildHorizontalGravity[16]);
    private final getAutoSizeStepGranularity<ResourceKey<?>> nodeResources = new getAutoSizeStepGranularity<>(new ResourceKey[16]);

    /**
     * Deferred work handed to the host; invoke runs updateAll on the enclosing tracker and returns
     * Unit.
     */
    final class ScheduleTask extends accessgetBookshelfp implements BookListUiConfig<Unit> {
        private void runUpdate() {
            ResourceChangeTracker.this.updateAll();
        }

        @Override // o.BookListUiConfig
        public final Unit invoke() {
            runUpdate();
            return Unit.INSTANCE;
        }

        ScheduleTask() {
            super(0);
        }
    }

    public ResourceChangeTracker(setBackInvokedCallbackEnabled host) {
        this.host = host;
        this.callbacks = new getAutoSizeStepGranularity<>(new SwitchCompatEmojiCompatInitCallback[16]);
        this.resources = new getAutoSizeStepGranularity<>(new ResourceKey[16]);
    }

    private void scheduleUpdate() {
        if (this.isScheduled) {
            return;
        }
        this.isScheduled = true;
        this.host.onTransact(new ScheduleTask());
    }

    public final void updateAll() {
        // Cleared first, so a callback that registers a request while being notified below
        // schedules a fresh pass instead of leaving the request unprocessed.
        this.isScheduled = false;
        // A set, so a callback matched by several requests or several walks is notified only once.
        HashSet<SwitchCompatEmojiCompatInitCallback> matches = new HashSet<>();
        getAutoSizeStepGranularity<getChildHorizontalGravity> nodeList = this.nodes;
        Object[] nodeItems = nodeList.onTransact;
        int nodeCount = nodeList.getDefaultImpl();
        for (int index = 0; index < nodeCount; index++) {
            getChildHorizontalGravity node = (getChildHorizontalGravity) nodeItems[index];
            ResourceKey resource = (ResourceKey) this.nodeResources.onTransact[index];
            if (node.getSavedStateRegistryControllerannotations().asInterface().MediaSessionCompatResultReceiverWrapper()) {
                collectMatches(node.getSavedStateRegistryControllerannotations().asInterface(), resource, matches);
            }
        }
        this.nodes.asInterface();
        this.nodeResources.asInterface();
        getAutoSizeStepGranularity<SwitchCompatEmojiCompatInitCallback> callbackList = this.callbacks;
        Object[] callbackItems = callbackList.onTransact;
        int callbackCount = callbackList.getDefaultImpl();
        for (int index = 0; index < callbackCount; index++) {
            SwitchCompatEmojiCompatInitCallback callback = (SwitchCompatEmojiCompatInitCallback) callbackItems[index];
            ResourceKey resource = (ResourceKey) this.resources.onTransact[index];
            if (callback.MediaSessionCompatResultReceiverWrapper()) {
                collectMatches(callback, resource, matches);
            }
        }
        this.callbacks.asInterface();
        this.resources.asInterface();
        // Notification waits until both scans finish, so work done by a callback cannot change the
        // arrays while they are being read.
        for (SwitchCompatEmojiCompatInitCallback callback : matches) {
            callback.r8lambdaQUUwrpYSdd6n6dD7wrAaa0S4oXg();
        }
    }

    /** Walks the attached subtree below the given node and collects the callbacks that read the resource. */
    private static void collectMatches(setTextMetricsParamsCompat.e1 start, ResourceKey<?> resource, Set<SwitchCompatEmojiCompatInitCallback> set) {
        // The start node must be a TintContextWrapper, and its MediaSessionCompatToken is the root
        // of the walk. The mask from getContentInsetStart.asInterface(32) is the bit that every
        // test below checks.
        TintContextWrapper wrapper = (TintContextWrapper) start;
        int mask = getContentInsetStart.asInterface(32);
        if (!wrapper.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper()) {
            SearchView6.getDefaultImpl("visitSubtreeIf called on an unattached node");
        }
        // An explicit stack replaces recursion, so deep trees do not grow the Java call stack.
        getAutoSizeStepGranularity stack = new getAutoSizeStepGranularity<>(new setTextMetricsParamsCompat.e1[16]);
        // The walk starts from the root's MediaDescriptionCompat link when there is one; otherwise
        // ThemedSpinnerAdapter.getDefaultImpl seeds the stack from the root itself.
        setTextMetricsParamsCompat.e1 firstChild = wrapper.MediaSessionCompatToken().MediaDescriptionCompat();
        if (firstChild == null) {
            ThemedSpinnerAdapter.getDefaultImpl(stack, wrapper.MediaSessionCompatToken());
        } else {
            stack.getDefaultImpl(firstChild);
        }
        outer:
        while (stack.getDefaultImpl() != 0) {
            setTextMetricsParamsCompat.e1 current = (setTextMetricsParamsCompat.e1) stack.asBinder(stack.getDefaultImpl() - 1);
            // When current's AudioAttributesImplApi26Parcelizer bits lack the mask, its whole
            // chain is skipped and control goes straight to the ThemedSpinnerAdapter call at the
            // end of the loop.
            if ((current.AudioAttributesImplApi26Parcelizer() & mask) != 0) {
                for (setTextMetricsParamsCompat.e1 node = current; node != null && node.MediaSessionCompatResultReceiverWrapper(); node = node.MediaDescriptionCompat()) {
                    if ((node.MediaMetadataCompat() & mask) != 0) {
                        getAutoSizeStepGranularity branches = null;
                        setTextMetricsParamsCompat.e1 candidate = node;
                        while (candidate != null) {
                            if (candidate instanceof setTrackDrawable) {
                                setTrackDrawable drawable = (setTrackDrawable) candidate;
                                if (drawable instanceof SwitchCompatEmojiCompatInitCallback) {
                                    SwitchCompatEmojiCompatInitCallback callback = (SwitchCompatEmojiCompatInitCallback) drawable;
                                    // A callback is collected only when its IconCompatParcelizer
                                    // is a ThumbMarker and its AudioAttributesImplApi21Parcelizer
                                    // collection contains the key being sought.
                                    if ((callback.IconCompatParcelizer() instanceof ThumbMarker) && callback.AudioAttributesImplApi21Parcelizer().contains(resource)) {
                                        set.add(callback);
                                    }
                                }
                                // When a node's t_() answers true for the key, the search of this
                                // chain stops, and continue outer also skips the
                                // ThemedSpinnerAdapter call for current.
                                if (drawable.t_().getDefaultImpl(resource)) {
                                    continue outer;
                                }
                            } else if ((candidate.MediaMetadataCompat() & mask) != 0 && (candidate instanceof getDropDownViewTheme)) {
                                // Counts the masked nodes in the delegate chain. With one node, A,
                                // the walk moves to A and goes on. With two, A and then B, both go
                                // into branches, candidate becomes null and the next candidate
                                // comes from branches.
                                int count = 0;
                                for (setTextMetricsParamsCompat.e1 delegateNode = ((getDropDownViewTheme) candidate).r8lambda7aWCLmlNPTirEoC8eOYg0rEvmus(); delegateNode != null; delegateNode = delegateNode.MediaDescriptionCompat()) {
                                    if ((delegateNode.MediaMetadataCompat() & mask) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegateNode;
                                        } else {
                                            if (branches == null) {
                                                branches = new getAutoSizeStepGranularity<>(new setTextMetricsParamsCompat.e1[16]);
                                            }
                                            if (candidate != null) {
                                                if (branches != null) {
                                                    branches.getDefaultImpl(candidate);
                                                }
                                                candidate = null;
                                            }
                                            if (branches != null) {
                                                branches.getDefaultImpl(delegateNode);
                                            }
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Reached after a setTrackDrawable that did not stop the search, after
                            // any other kind of node, or after a delegate chain with zero or
                            // several masked nodes. The next candidate comes from branches, which
                            // stays null until a split creates it.
                            candidate = ThemedSpinnerAdapter.getDefaultImpl(branches);
                        }
                    }
                }
            }
            // The same call that seeded the walk from the root, now applied to current before the
            // next stack element is read.
            ThemedSpinnerAdapter.getDefaultImpl(stack, current);
        }
    }

    public final void observe(SwitchCompatEmojiCompatInitCallback callback, ResourceKey<?> resource) {
        // Requests are appended without checking for repeats; the set in updateAll absorbs any
        // duplicates.
        this.callbacks.getDefaultImpl(callback);
        this.resources.getDefaultImpl(resource);
        scheduleUpdate();
    }

    public final void track(SwitchCompatEmojiCompatInitCallback callback, ResourceKey<?> resource) {
        this.callbacks.getDefaultImpl(callback);
        this.resources.getDefaultImpl(resource);
        scheduleUpdate();
    }

    public final void trackNode(SwitchCompatEmojiCompatInitCallback callback, ResourceKey<?> resource) {
        // The callback must be a TintContextWrapper, or the cast throws. The stored node is
        // ThemedSpinnerAdapter.write of it, which updateAll walks in its first scan.
        this.nodes.getDefaultImpl(ThemedSpinnerAdapter.write((TintContextWrapper) callback));
        this.nodeResources.getDefaultImpl(resource);
        scheduleUpdate();
    }
}
