package com.valnotra.reader.epub.reflowable.higlights;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.BaseLambda;
import o.BookListUiConfig;
import shared.RuntimeChecks;

/**
 * Supplies the host activity as the store owner for the reader view model. It must be attached
 * when called, or requireActivity throws.
 */
public final class ReaderActivityProvider extends BaseLambda<FragmentActivity> implements BookListUiConfig<FragmentActivity> {

    final Fragment fragment;

    public ReaderActivityProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = fragment.requireActivity();
        RuntimeChecks.checkNotNullValue(requireActivity, "");
        return requireActivity;
    }
}
