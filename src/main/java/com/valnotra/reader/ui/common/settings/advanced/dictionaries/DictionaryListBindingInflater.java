/*
 * Wraps FragmentSettingsDictionariesListBinding.inflate as a three-argument function, so
 * DictionaryListFragment can give it to its base class as the binding inflater. One static
 * instance serves every fragment. The untyped invoke casts and unboxes its arguments and forwards
 * them to the typed overload.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

final class DictionaryListBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final DictionaryListBindingInflater INSTANCE;

    public final FragmentSettingsDictionariesListBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentSettingsDictionariesListBinding.inflate(layoutInflater, viewGroup, b);
    }

    @Override
    public final Object invoke(final Object inflater, final Object parent, final Object attachToParent) {
        // A null attach flag fails on unboxing before inflate is ever reached.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    static {
        INSTANCE = new DictionaryListBindingInflater();
    }

    DictionaryListBindingInflater() {
        // Records arity 3 together with the owner class, the name and the signature of the inflate
        // method behind this function reference.
        super(3, FragmentSettingsDictionariesListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsDictionariesListBinding;", 0);
    }
}
