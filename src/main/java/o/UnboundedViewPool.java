/*
 * Keeps recycled view holders in one unbounded first-in-first-out queue per view type, overriding
 * the base pool's storage for get, put and clear.
 */
package o;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Queue;

public final class UnboundedViewPool extends RecyclerView.RecycledViewPool {
    private final SparseArray<Queue<RecyclerView.ViewHolder>> pools = new SparseArray();

    @Override
    public final void clear() {
        pools.clear();
    }

    @Override
    public final void onTransact(int i) {
        // Every call throws, whatever the argument.
        throw new UnsupportedOperationException("UnboundedViewPool does not support setting a maximum number of recycled views");
    }

    @Override
    public final RecyclerView.ViewHolder getRecycledView(int i) {
        Queue queue = (Queue) pools.get(i);
        if (queue != null) {
            // Returns the oldest holder of that type, or null when the type has no queue or its
            // queue is empty.
            return (RecyclerView.ViewHolder) queue.poll();
        }
        return null;
    }

    @Override
    public final void putRecycledView(RecyclerView.ViewHolder viewHolder) {
        NullChecks.checkNotNullParameter(viewHolder, "");
        int itemViewType = viewHolder.getItemViewType();
        Queue queue = (Queue) pools.get(itemViewType);
        // A queue is created for the first holder of each type and kept after it empties; only
        // clear drops the queues.
        if (queue == null) {
            queue = (Queue) new LinkedList();
            pools.put(itemViewType, queue);
        }
        queue.add(viewHolder);
    }
}
