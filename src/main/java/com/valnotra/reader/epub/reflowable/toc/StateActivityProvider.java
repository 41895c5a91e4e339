package com.valnotra.reader.epub.reflowable.toc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Producer;
import o.SharedLambda;

/**
 * Yields the fragment's activity on each call. requireActivity throws IllegalStateException if the
 * fragment is not attached.
 */
public final class StateActivityProvider extends SharedLambda<FragmentActivity> implements Producer<FragmentActivity> {
    final Fragment fragment;

    public StateActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }
}
