/*
 * Wraps FragmentSettingsAnimationBinding.inflate as one shared three-argument function, which
 * BaseAnimationFragment returns as its binding inflater.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentSettingsAnimationBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BaseAnimationFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BaseAnimationFragmentBindingInflater INSTANCE = new BaseAnimationFragmentBindingInflater();

    BaseAnimationFragmentBindingInflater() {
        // Records arity 3, the binding class, the method name and its JVM signature as metadata
        // for the reference.
        super(3, FragmentSettingsAnimationBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentSettingsAnimationBinding;",
                0);
    }

    public final FragmentSettingsAnimationBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentSettingsAnimationBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Generic entry point: it casts and unboxes the arguments, then calls the typed overload.
        // A non-Boolean third argument fails the cast.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
