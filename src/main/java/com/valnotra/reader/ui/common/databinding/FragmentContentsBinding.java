/*
 * Holds typed references to the fragment_contents layout: a root LinearLayout holding a TabLayout
 * and a ViewPager. inflate creates the tree, and bind resolves the two children by ID, throwing if
 * either is absent.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnotra.reader.ui.common.R;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Refers to the same object as rootView, because bind fills this field from the root itself.
     */
    public final LinearLayout contentsLayout;
    public final TabLayout contentsTabLayout;
    public final ViewPager contentsViewPager;

    private FragmentContentsBinding(LinearLayout rootView, LinearLayout contentsLayout, TabLayout contentsTabLayout, ViewPager contentsViewPager) {
        this.rootView = rootView;
        this.contentsLayout = contentsLayout;
        this.contentsTabLayout = contentsTabLayout;
        this.contentsViewPager = contentsViewPager;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentContentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it here
     * after an unattached inflate.
     */
    public static FragmentContentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Requires the root to be a LinearLayout; the cast on the first line fails otherwise, before
     * any child lookup.
     */
    public static FragmentContentsBinding bind(View rootView) {
        LinearLayout contentsLayout = (LinearLayout)rootView;
        int id = R.id.contents_tab_layout;
        // The found view must actually be a TabLayout, and the one below a PagerView; otherwise
        // the casts throw ClassCastException rather than the missing-view exception.
        TabLayout contentsTabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
        if (contentsTabLayout == null) {
            // The message names the missing ID through getResourceName, so it shows the full
            // resource name rather than the bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = R.id.contents_view_pager;
            ViewPager contentsViewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
            if (contentsViewPager == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                return new FragmentContentsBinding((LinearLayout)rootView, contentsLayout, contentsTabLayout, contentsViewPager);
            }
        }
    }
}
