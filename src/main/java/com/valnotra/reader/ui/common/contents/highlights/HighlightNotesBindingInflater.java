/*
 * Wraps FragmentHighlightNotesBinding.inflate as a Kotlin three-argument function object taking an
 * inflater, a parent and an attach flag. HighlightNotesDialogFragment.getBindingInflater hands out
 * the stateless INSTANCE. The generic invoke unboxes its arguments and forwards them to the typed
 * invoke, which calls inflate.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.databinding.FragmentHighlightNotesBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to FragmentHighlightNotesBinding.inflate
final class HighlightNotesBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HighlightNotesBindingInflater INSTANCE = new HighlightNotesBindingInflater();

    HighlightNotesBindingInflater() {
        // Arity 3, the owner class, the member name and the JVM signature together describe the
        // static inflate method being referenced.
        super(3, FragmentHighlightNotesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/ui/common/databinding/FragmentHighlightNotesBinding;", 0);
    }

    public final FragmentHighlightNotesBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Only the inflater is checked, so the parent may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentHighlightNotesBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // A null third argument throws while unboxing, and an argument of the wrong type throws
        // ClassCastException.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
