/*
 * Feeds a FragmentPagerAdapter from an ArrayMap of fragments keyed by Integer, and keeps the
 * Resources given at construction for subclasses. getCount is the map size, and getItem takes the
 * fragment at that index in the map's own order rather than looking up the key equal to position.
 */
package com.valnotra.reader.epub.ui;

import android.content.res.Resources;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BasePagerAdapter extends FragmentPagerAdapter {
    private final Resources resources;
    private ArrayMap<Integer, Fragment> fragments = new ArrayMap<>();

    public final Resources getResources() {
        return this.resources;
    }

    public BasePagerAdapter(Resources resources, FragmentManager fragmentManager) {
        // The second argument, 1, is passed straight to the FragmentPagerAdapter constructor (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).
        super(fragmentManager, 1);
        this.resources = resources;
    }

    public final ArrayMap<Integer, Fragment> getFragments() {
        return this.fragments;
    }

    /**
     * The pager only sees a new map once notifyDataSetChanged is called on this adapter.
     */
    public final void setFragments(ArrayMap<Integer, Fragment> arrayMap) {
        this.fragments = arrayMap;
    }

    @Override
    public Fragment getItem(int position) {
        Object valueAt = this.fragments.valueAt(position);
        return (Fragment) valueAt;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
