/*
 * Supplies the hosting activity on demand for the state view model lookup; invoking it before the
 * fragment is attached throws IllegalStateException.
 */
package com.valnotra.reader.epub.fixed.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public StateActivityProvider(Fragment fragment) {
        // Declares zero parameters for this no-argument function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        return activity;
    }
}
