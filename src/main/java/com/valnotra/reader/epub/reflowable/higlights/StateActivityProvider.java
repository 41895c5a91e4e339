package com.valnotra.reader.epub.reflowable.higlights;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.BaseLambda;
import o.BookListUiConfig;
import shared.RuntimeChecks;

/**
 * Supplies the host activity as the view model store owner. It is called lazily, so the fragment
 * must be attached by then or requireActivity throws.
 */
public final class StateActivityProvider extends BaseLambda<FragmentActivity> implements BookListUiConfig<FragmentActivity> {

    final Fragment fragment;

    public StateActivityProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = fragment.requireActivity();
        RuntimeChecks.checkNotNullValue(requireActivity, "");
        return requireActivity;
    }
}
