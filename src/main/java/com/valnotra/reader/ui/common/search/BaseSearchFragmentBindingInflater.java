/*
 * Wraps FragmentSearchBinding.inflate as a three-argument function object. BaseSearchFragment
 * returns the single INSTANCE as its binding factory, and calling it inflates the search layout.
 */
package com.valnotra.reader.ui.common.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSearchBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BaseSearchFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BaseSearchFragmentBindingInflater INSTANCE = new BaseSearchFragmentBindingInflater();

    BaseSearchFragmentBindingInflater() {
        super(3, FragmentSearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSearchBinding;", 0);
    }

    public final FragmentSearchBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return FragmentSearchBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The generic entry point casts and unboxes its arguments, so they must be a
        // LayoutInflater, a ViewGroup and a non-null Boolean, or a ClassCastException or
        // NullPointerException is thrown.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
