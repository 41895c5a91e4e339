package com.valnotra.reader.epub.reflowable.settings.general;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Lambda;
import o.Provider;

/**
 * Supplies the hosting activity as the view model store owner.
 */
public final class FragmentActivityProvider extends Lambda<FragmentActivity> implements Provider<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }

    public FragmentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
