/*
 * Adapts the binding's static inflate method to a three-argument function object, so
 * BaseVolumeKeysFragment can pass it to BindingFragment as its inflater. The untyped invoke
 * unboxes its arguments and forwards them to the typed overload. That overload calls inflate with
 * the same inflater, parent and attach flag.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsVolumeKeysBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

final class VolumeKeysBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final VolumeKeysBindingInflater INSTANCE;

    public final FragmentSettingsVolumeKeysBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentSettingsVolumeKeysBinding.inflate(layoutInflater, viewGroup, b);
    }

    @Override
    public final Object invoke(final Object inflater, final Object parent, final Object attachToParent) {
        // A null third argument fails on unboxing, and a non-Boolean one fails the cast, so
        // inflation never starts.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    static {
        INSTANCE = new VolumeKeysBindingInflater();
    }

    VolumeKeysBindingInflater() {
        // Arity 3, the owner class, the name and the signature together describe the referenced
        // inflate method for reflection and equality.
        super(3, FragmentSettingsVolumeKeysBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsVolumeKeysBinding;", 0);
    }
}
