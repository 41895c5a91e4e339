/*
 * Returns the tap-zones fragment's hosting activity when called, so the activity can be the store
 * owner for the lazily created view model.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfTapZonesFragmentActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public PdfTapZonesFragmentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity;
    }
}
