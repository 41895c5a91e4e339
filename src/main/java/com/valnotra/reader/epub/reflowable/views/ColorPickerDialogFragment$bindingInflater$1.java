/*
 * Singleton Kotlin function reference to FragmentEpubColorPickerBinding.inflate(LayoutInflater,
 * ViewGroup, boolean), handed to the base fragment as its binding inflater.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.ui.databinding.FragmentEpubColorPickerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ColorPickerDialogFragment$bindingInflater$1 extends FunctionReferenceImpl implements Function3 {
    public static final ColorPickerDialogFragment$bindingInflater$1 INSTANCE = new ColorPickerDialogFragment$bindingInflater$1();

    ColorPickerDialogFragment$bindingInflater$1() {
        // Arity 3, the owner class, the method name and the JVM signature describe the referenced
        // method for the reference's equality and string form.
        super(3, FragmentEpubColorPickerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/epub/ui/databinding/FragmentEpubColorPickerBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Generic entry point: it casts each argument and unboxes the flag, so a null or
        // non-Boolean third argument throws before anything is inflated.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final FragmentEpubColorPickerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FragmentEpubColorPickerBinding.inflate(layoutInflater, viewGroup, z);
    }
}
