/*
 * Adapter observer that keeps a tag string and reacts only to payload-free range changes. A change
 * that carries a payload is dropped instead of being forwarded. Every callback here does nothing
 * until a subclass overrides it.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

public class TaggedDataObserver extends RecyclerView.AdapterDataObserver {
    private final String tag;

    public TaggedDataObserver(String tag) {
        this.tag = tag;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int i, int i2, Object obj) {
        if (obj == null) {
            onItemRangeChanged(i, i2);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int i, int i2) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int i, int i2) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeMoved(int i, int i2, int i3) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeRemoved(int i, int i2) {
    }
}
