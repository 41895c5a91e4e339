/*
 * Stores pooling-container state in view tags. One tag marks a view as a pooling container, and
 * another holds a ListenerHolder per view. Listeners are added to and removed from a view's
 * holder. A view looks for the marker among its ancestors. Release dispatch calls release() on the
 * holders of a view and all its descendants, or on those of a group's direct children.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public final class PoolingContainer {
    /**
     * Both ids are resource ids, which setTag(int, Object) requires so the tags do not collide
     * with other keyed tags.
     */
    private static final int isPoolingContainerTag = com.valnotra.android.reader.R.id.is_pooling_container_tag;
    private static final int poolingContainerListenerHolderTag = com.valnotra.android.reader.R.id.pooling_container_listener_holder_tag;

    public static final void addListener(View view, PoolingContainerListener poolingContainerListener) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(poolingContainerListener, "");
        ListenerHolder holderFor = holderFor(view);
        Intrinsics.checkNotNullParameter(poolingContainerListener, "");
        holderFor.listeners.add(poolingContainerListener);
    }

    public static final void removeListener(View view, PoolingContainerListener poolingContainerListener) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(poolingContainerListener, "");
        ListenerHolder holderFor = holderFor(view);
        Intrinsics.checkNotNullParameter(poolingContainerListener, "");
        holderFor.listeners.remove(poolingContainerListener);
    }

    /**
     * isWithinPoolingContainer reads this marker from ancestors only, so marking a view does not
     * make the view itself count as inside a container.
     */
    public static final void markAsPoolingContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        view.setTag(isPoolingContainerTag, true);
    }

    public static final boolean isWithinPoolingContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // Walks up the parent chain. A parent that is not a View, such as the root's ViewParent,
        // is skipped.
        for (Iterator<ViewParent> it = androidx.core.view.ViewKt.getAncestors(view).iterator(); it.hasNext();) {
            ViewParent viewParent = it.next();
            if (viewParent instanceof View) {
                View ancestor = (View) viewParent;
                Intrinsics.checkNotNullParameter(ancestor, "");
                Object tag = ancestor.getTag(isPoolingContainerTag);
                Boolean bool = null;
                // Only a tag that holds Boolean true counts; a missing tag or a value of another
                // type is ignored.
                if (tag instanceof Boolean) {
                    bool = (Boolean) tag;
                }
                if (bool != null && bool.booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void dispatchRelease(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // getAllViews yields the view itself and every descendant, so each of them gets a holder,
        // created if needed, and is released.
        Iterator<View> it = androidx.core.view.ViewKt.getAllViews(view).iterator();
        while (it.hasNext()) {
            holderFor(it.next()).release();
        }
    }

    public static final void dispatchReleaseChildren(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // Only direct children are released; the group itself and deeper descendants are not
        // visited.
        Iterator<View> it = androidx.core.view.ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            holderFor(it.next()).release();
        }
    }

    /**
     * The holder is created and stored on first use, so removeListener and the release methods
     * also leave an empty holder on views that had none.
     */
    private static final ListenerHolder holderFor(View view) {
        int i = poolingContainerListenerHolderTag;
        ListenerHolder listenerHolder = (ListenerHolder) view.getTag(i);
        if (listenerHolder == null) {
            listenerHolder = new ListenerHolder();
            view.setTag(i, listenerHolder);
        }
        return listenerHolder;
    }
}
