/*
 * Adapts the binding class's static inflate method into a three-argument function that the base
 * dialog fragment calls to create the view binding. One shared instance is created in the static
 * initializer and returned by getBindingInflater.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class TranslateListFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TranslateListFragmentBindingInflater INSTANCE;
    
    TranslateListFragmentBindingInflater() {
        // Arity 3, the owner class, the name and the JVM signature describe the referenced inflate
        // method.
        super(3, FragmentSettingsDictionariesListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsDictionariesListBinding;", 0);
    }
    
    public final FragmentSettingsDictionariesListBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The inflater must be non-null; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "");
        return FragmentSettingsDictionariesListBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
    
    @Override
    public final Object invoke(final Object layoutInflater, final Object viewGroup, final Object attachToParent) {
        // Untyped entry point: the Boolean argument is unboxed, so a null third argument throws
        // NullPointerException.
        return this.invoke((LayoutInflater)layoutInflater, (ViewGroup)viewGroup, ((Boolean)attachToParent).booleanValue());
    }
    
    static {
        INSTANCE = new TranslateListFragmentBindingInflater();
    }
}
