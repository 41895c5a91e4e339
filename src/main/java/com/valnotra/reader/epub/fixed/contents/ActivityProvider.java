package com.valnotra.reader.epub.fixed.contents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.Intrinsics;
import lib.Lambda;
import lib.Producer;

/**
 * Supplies the host activity when invoked. requireActivity throws if the fragment is not attached,
 * so invoke this only after attachment.
 */
public final class ActivityProvider extends Lambda<FragmentActivity> implements Producer<FragmentActivity> {
    final Fragment fragment;

    @Override // lib.Producer
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
