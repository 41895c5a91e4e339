/*
 * Adapts the static FragmentBookshelfBookEditDialogBinding.inflate method to a Kotlin
 * three-argument function, so that a caller holding a Function3 can inflate the edit dialog's
 * layout. BookEditDialogFragment returns the single INSTANCE from getBindingInflater, and the
 * untyped invoke casts and unboxes its arguments before forwarding them to the typed one.
 */
package com.valnotra.reader.bookshelf.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditDialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FragmentBookshelfBookEditDialogBinding#inflate, used as the dialog's binding inflater.
final class BookEditBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The class keeps no state, so one shared object serves every caller.
     */
    public static final BookEditBindingInflater INSTANCE = new BookEditBindingInflater();

    BookEditBindingInflater() {
        // The arity of 3, the declaring class, the method name and its JVM signature describe the
        // referenced method for reflection and equality checks.
        super(3, FragmentBookshelfBookEditDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/bookshelf/databinding/FragmentBookshelfBookEditDialogBinding;", 0);
    }

    public final FragmentBookshelfBookEditDialogBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentBookshelfBookEditDialogBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments must already be a LayoutInflater, a ViewGroup and a non-null Boolean, in
        // that order; otherwise the cast or the unboxing throws.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
