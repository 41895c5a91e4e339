/*
 * Wraps the binding's static inflate method as a singleton three-argument Kotlin function, which
 * the dialog fragment returns as its binding inflater.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentTapZonesActionsDialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TapZonesBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TapZonesBindingInflater INSTANCE = new TapZonesBindingInflater();

    TapZonesBindingInflater() {
        // Arity 3, owner class, method name and JVM signature identify the referenced inflate
        // method.
        super(3, FragmentTapZonesActionsDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentTapZonesActionsDialogBinding;", 0);
    }

    public final FragmentTapZonesActionsDialogBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null; the parent is passed through as given.
        Intrinsics.checkNotNullParameter(p0, "");
        return FragmentTapZonesActionsDialogBinding.inflate(p0, p1, p2);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }
}
