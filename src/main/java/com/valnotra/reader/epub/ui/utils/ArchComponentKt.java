/*
 * Kotlin-style extension helpers on FragmentManager that each open a transaction, apply one change
 * and commit it. The add variants place a fragment under a tag in a container, replaceFragment
 * swaps out the container's contents, and inTransaction lets the caller apply any changes before
 * the commit. commit schedules the transaction and does not run it at once.
 */
package com.valnotra.reader.epub.ui.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArchComponentKt {
    public static final void inTransaction(FragmentManager $this$inTransaction, Function1<? super FragmentTransaction, Unit> func) {
        FragmentTransaction fragmentTransaction = $this$inTransaction.beginTransaction();
        // The callback must only queue changes on the transaction; it must not commit it, since
        // commit is called right after it returns.
        func.invoke(fragmentTransaction);
        fragmentTransaction.commit();
    }

    public static final void replaceFragment(FragmentManager $this$replaceFragment, int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = $this$replaceFragment.beginTransaction();
        // The check runs after beginTransaction, so a zero id throws before anything is committed
        // and the opened transaction is simply discarded.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        } else {
            fragmentTransaction.replace(containerViewId, fragment, tag);
            fragmentTransaction.commit();
        }
    }

    public static final void addFragment(FragmentManager $this$addFragment, int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = $this$addFragment.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment only when none with the tag is in the manager yet, so a shown panel keeps
     * its state.
     */
    public static final void addFragmentIfNotAdded(FragmentManager $this$addFragmentIfNotAdded, int containerViewId, Fragment fragment, String tag) {
        if ($this$addFragmentIfNotAdded.findFragmentByTag(tag) == null) {
            addFragment($this$addFragmentIfNotAdded, containerViewId, fragment, tag);
        }
    }
}
