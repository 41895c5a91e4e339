/*
 * Holds a ViewPager2, a RecyclerView and a StateCallback, all set once at construction; only the
 * callback is public, while the pager and the RecyclerView are private and final.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerObserver {
    public final StateCallback callback;
    private final RecyclerView recyclerView;
    private final ViewPager2 viewPager;

    public ViewPagerObserver(ViewPager2 viewPager2, StateCallback stateCallback, RecyclerView recyclerView) {
        this.viewPager = viewPager2;
        this.callback = stateCallback;
        this.recyclerView = recyclerView;
    }
}
