/*
 * Hands back the fragment's host activity on every invocation; the column settings fragment uses
 * it as the owner of both its view model store and its factory.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EpubReflowableColumnsActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity>
{
    final Fragment fragment;
    
    public EpubReflowableColumnsActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so this
        // provider may only run once the fragment is attached.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue((Object)requireActivity, "");
        return requireActivity;
    }
}
