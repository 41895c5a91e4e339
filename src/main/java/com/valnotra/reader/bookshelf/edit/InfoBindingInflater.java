/*
 * Singleton function reference to the binding's static inflate method. The fragment returns it
 * from getBindingInflater to create its view binding.
 */
package com.valnotra.reader.bookshelf.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditListInfoBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class InfoBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final InfoBindingInflater INSTANCE = new InfoBindingInflater();

    InfoBindingInflater() {
        // The arity of 3, the owner class, the method name and its JVM signature describe the
        // referenced inflate method.
        super(3, FragmentBookshelfBookEditListInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/bookshelf/databinding/FragmentBookshelfBookEditListInfoBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The untyped entry point casts each argument. A null third argument throws
        // NullPointerException when unboxed.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentBookshelfBookEditListInfoBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return FragmentBookshelfBookEditListInfoBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
