/*
 * Wraps the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) as a Kotlin
 * three-argument function, so the base fragment can return it from getBindingInflater. The shared
 * INSTANCE holds no state.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DictionariesListBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding> {
    public static final DictionariesListBindingInflater INSTANCE = new DictionariesListBindingInflater();

    DictionariesListBindingInflater() {
        // Arity 3, owner class, name and JVM signature describe the referenced method for Kotlin's
        // function-reference equality and reflection.
        super(3, FragmentSettingsDictionariesListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsDictionariesListBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public FragmentSettingsDictionariesListBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // This is the boxed Function3 entry point; unboxing the attach flag throws if it is null.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentSettingsDictionariesListBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentSettingsDictionariesListBinding.inflate(layoutInflater, viewGroup, z);
    }
}
