/*
 * Wraps the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) as a
 * three-argument Kotlin function, so the scroll content fragment can hand it to its base class.
 * One shared instance exists. The untyped invoke unboxes its arguments and forwards them to the
 * typed invoke, which checks the inflater and calls inflate.
 */
package com.valnotra.reader.epub.reflowable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableScrollContentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ScrollContentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScrollContentBindingInflater INSTANCE = new ScrollContentBindingInflater();

    ScrollContentBindingInflater() {
        // Arity 3, the owner class, the method name and its JVM signature describe the referenced
        // inflate method to Kotlin's function-reference machinery; the final 0 is its flags value.
        super(3, FragmentEpubReflowableScrollContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/epub/reflowable/databinding/FragmentEpubReflowableScrollContentBinding;", 0);
    }

    public final FragmentEpubReflowableScrollContentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentEpubReflowableScrollContentBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // A null or non-Boolean third argument throws NullPointerException or ClassCastException
        // here, before inflate is reached.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
