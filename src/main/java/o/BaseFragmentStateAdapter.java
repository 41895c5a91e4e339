/*
 * Supplies ViewPager2 pages from a map of fragments keyed by Integer, leaving page titles to
 * subclasses. The page count is the map size, and each page is looked up by its index in the map.
 */
package o;

import android.content.res.Resources;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {
    private final Resources resources;
    private ArrayMap<Integer, Fragment> fragments;

    public abstract CharSequence getPageTitle(int position);

    public BaseFragmentStateAdapter(Resources resources, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.resources = resources;
        this.fragments = new ArrayMap<>();
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final ArrayMap<Integer, Fragment> getFragments() {
        return this.fragments;
    }

    public final void setFragments(ArrayMap<Integer, Fragment> arrayMap) {
        this.fragments = arrayMap;
    }

    @Override
    public Fragment createFragment(int position) {
        // valueAt uses the storage index, not the key. ArrayMap keeps Integer keys ordered by
        // hash, which is the int value, so with keys {5, 0, 2} position 1 returns the fragment
        // under key 2.
        Object valueAt = this.fragments.valueAt(position);
        return (Fragment) valueAt;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
