package com.valnotra.reader.epub.reflowable.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.ui.databinding.FragmentEpubColorPickerBinding;

import o.BindingInflater;
import o.FunctionReferenceBase;

/**
 * Shared stateless reference to FragmentEpubColorPickerBinding.inflate, used by the base fragment
 * to create the binding.
 */
final class ColorPickerDialogFragment$bindingInflater$1 extends FunctionReferenceBase implements BindingInflater<LayoutInflater, ViewGroup, Boolean, FragmentEpubColorPickerBinding> {
    public static final ColorPickerDialogFragment$bindingInflater$1 INSTANCE = new ColorPickerDialogFragment$bindingInflater$1();

    ColorPickerDialogFragment$bindingInflater$1() {
        // Arity 3 and this signature must match the static inflate(LayoutInflater, ViewGroup,
        // boolean) method.
        super(3, FragmentEpubColorPickerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/epub/ui/databinding/FragmentEpubColorPickerBinding;", 0);
    }

    @Override
    public FragmentEpubColorPickerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach flag; a null Boolean throws NullPointerException here.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentEpubColorPickerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FragmentEpubColorPickerBinding.inflate(layoutInflater, viewGroup, z);
    }
}
