package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Checks;
import o.LambdaBase;
import o.ValueProducer;

/**
 * Supplies the host activity as the owner of the bookmarks view model.
 */
public final class BookmarksActivityProvider extends LambdaBase<FragmentActivity> implements ValueProducer<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        Checks.checkExpression(fragmentActivity, "");
        return fragmentActivity;
    }

    public BookmarksActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
