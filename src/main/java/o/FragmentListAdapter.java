/*
 * Serves a pager with fragments taken from an ArrayMap keyed by integer, passing the fragment
 * manager and mode 1 to the base adapter and keeping a Resources reference for callers.
 */
package o;

import android.content.res.Resources;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentListAdapter extends BasePagerAdapter {
    private ArrayMap<Integer, Fragment> fragments = new ArrayMap();
    private final Resources resources;

    public FragmentListAdapter(Resources resources, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        NullChecks.checkNotNullParameter(resources, "");
        NullChecks.checkNotNullParameter(fragmentManager, "");
        this.resources = resources;
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final ArrayMap<Integer, Fragment> getFragments() {
        return this.fragments;
    }

    public final void setFragments(ArrayMap<Integer, Fragment> arrayMap) {
        NullChecks.checkNotNullParameter(arrayMap, "");
        this.fragments = arrayMap;
    }

    @Override
    public Fragment getItem(int i) {
        // Looks up by position, not by key, so page i is the i-th entry in the map's own order; a
        // position outside 0 to size-1 fails.
        Object valueAt = this.fragments.valueAt(i);
        NullChecks.checkNotNullExpressionValue(valueAt, "");
        return (Fragment) valueAt;
    }

    @Override
    public int getCount() {
        // The page count is the number of map entries, so replacing the map through setFragments
        // changes both the pages and their count.
        return this.fragments.size();
    }
}
