/*
 * Builds an int-keyed map from node ids to entries pairing each node with bounds, by walking a
 * node tree from its root inside a trace section. asBinder checks the root and sets up two region
 * objects; getDefaultImpl then recurses depth-first, sharing one remaining region and one scratch
 * region across all calls. After a node's children are visited, a node that isFocusableNode
 * accepts passes its own bounds to the remaining region, which affects whether later nodes still
 * pass its checks.
 */
package o;

import android.os.Trace;

import java.util.List;

public final class dispatchGetDisplayList {
    /**
     * Fallback bounds for a node whose parent is missing or whose parent's info is null or reports
     * false from write().
     */
    private static final ForwardingListener DEFAULT_LISTENER = new ForwardingListener(0.0f, 0.0f, 10.0f, 10.0f);

    public static final boolean isFocusableNode(valueOf node) {
        // True only when asInterface rejects the node and at least one of the two flags on its
        // RatingCompat() result is set.
        return !asInterface(node) && (node.RatingCompat().RemoteActionCompatParcelizer() || node.RatingCompat().getDefaultImpl());
    }

    public static final boolean asInterface(valueOf node) {
        if (node.MediaBrowserCompatMediaItem()) {
            return true;
        }
        snapshot read = node.RatingCompat();
        setDrawParams properties = setDrawParams.INSTANCE;
        // True when the node's own flag is set or its RatingCompat() result contains either of two
        // setDrawParams keys.
        return read.onTransact(setDrawParams.AudioAttributesImplApi26Parcelizer()) || node.RatingCompat().onTransact(setDrawParams.MediaDescriptionCompat());
    }

    public static final addOnTrimMemoryListener<PointerInputEventHandler> asBinder(setInvalidated owner, getOnPerformSearch<? super valueOf, Boolean> predicate) {
        // The finally block ends this section on every exit, including both early empty returns
        // and any exception.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        try {
            valueOf asInterface = owner.asInterface();
            if (!asInterface.AudioAttributesCompatParcelizer().write()) {
                return getDefaultViewModelProviderFactory.emptyMap();
            }
            if (!asInterface.AudioAttributesCompatParcelizer().RemoteActionCompatParcelizer()) {
                return getDefaultViewModelProviderFactory.emptyMap();
            }
            onMultiWindowModeChanged<PointerInputEventHandler> nodes = new onMultiWindowModeChanged<>(48);
            setShowLayoutBounds defaultImpl = findViewByAccessibilityIdTraversal.getDefaultImpl();
            // The remaining region starts as the root's bounds from onTransact(); the root is
            // passed with i of -1, so it is stored under key -1 instead of its own id.
            defaultImpl.getDefaultImpl(getRelativeBegin.toGuideline(asInterface.onTransact()));
            getDefaultImpl(defaultImpl, asInterface, -1, nodes, predicate, asInterface, findViewByAccessibilityIdTraversal.getDefaultImpl());
            addOnTrimMemoryListener<PointerInputEventHandler> result = (addOnTrimMemoryListener) nodes;
            return result;
        } finally {
            Trace.endSection();
        }
    }

    // Walks the tree and stores each node under its id; children are visited from last to first.
    private static final void getDefaultImpl(setShowLayoutBounds remaining, valueOf root, int i, onMultiWindowModeChanged<PointerInputEventHandler> nodes, getOnPerformSearch<? super valueOf, Boolean> predicate, valueOf node, setShowLayoutBounds region) {
        boolean placed = false;
        if (node.AudioAttributesCompatParcelizer().write() && node.AudioAttributesCompatParcelizer().RemoteActionCompatParcelizer()) {
            placed = true;
        }
        // When remaining.onTransact() is true only the root goes on; any node also needs both
        // flags in placed or its MediaMetadataCompat() flag.
        if ((!remaining.onTransact() || node.read() == root.read()) && (placed || node.MediaMetadataCompat())) {
            Guideline guideline = getRelativeBegin.toGuideline(node.AudioAttributesImplApi21Parcelizer());
            // The scratch region is shared with the recursive calls, so the node's bounds are kept
            // in guideline for use after the children overwrite region.
            region.getDefaultImpl(guideline);
            int id = node.read() == root.read() ? i : node.read();
            if (region.asBinder(remaining)) {
                PointerInputEventHandler pointerInputEventHandler = new PointerInputEventHandler(node, region.getBounds());
                // nodes.asInterface(id) returns a slot index; the key and the entry are written to
                // the two parallel arrays at that same index.
                int asInterface = nodes.asInterface(id);
                nodes.asInterface[asInterface] = id;
                nodes.asBinder[asInterface] = pointerInputEventHandler;
                List children = node.MediaBrowserCompatItemReceiver();
                for (int index = children.size() - 1; index >= 0; index--) {
                    valueOf child = (valueOf) children.get(index);
                    if (!((Boolean) predicate.invoke(child)).booleanValue()) {
                        getDefaultImpl(remaining, root, i, nodes, predicate, child, region);
                    }
                }
                if (isFocusableNode(node)) {
                    remaining.onTransact(guideline);
                }
            } else if (node.MediaMetadataCompat()) {
                setBounds parentInfo;
                valueOf parent = node.AudioAttributesImplApi26Parcelizer();
                ForwardingListener onTransact = (parent == null || (parentInfo = parent.IconCompatParcelizer()) == null || !parentInfo.write()) ? DEFAULT_LISTENER : parent.onTransact();
                Guideline parentGuideline = getRelativeBegin.toGuideline(onTransact);
                PointerInputEventHandler pointerInputEventHandler2 = new PointerInputEventHandler(node, parentGuideline);
                int asInterface2 = nodes.asInterface(id);
                nodes.asInterface[asInterface2] = id;
                nodes.asBinder[asInterface2] = pointerInputEventHandler2;
            } else if (id == i) {
                PointerInputEventHandler pointerInputEventHandler3 = new PointerInputEventHandler(node, region.getBounds());
                int asInterface3 = nodes.asInterface(id);
                nodes.asInterface[asInterface3] = id;
                nodes.asBinder[asInterface3] = pointerInputEventHandler3;
            }
        }
    }
}
