/*
 * Returns, on demand, the activity that hosts the given fragment, and serves as the owner producer
 * for the activity-scoped view model.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.LambdaBase;
import shared.NullChecks;
import shared.Producer;

public final class ActivityProvider extends LambdaBase<FragmentActivity> implements Producer<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        NullChecks.checkExpressionNotNull(activity, "");
        return activity;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
