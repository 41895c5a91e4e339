/*
 * Singleton Kotlin function reference that inflates FragmentBookshelfNoBooksBinding, so the static
 * inflate method can be passed wherever a three-argument function is expected. The typed invoke
 * forwards straight to inflate, and the untyped override unboxes its arguments and delegates to
 * it.
 */
package com.valnotra.reader.bookshelf.bookshelves;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfNoBooksBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BookshelfNoBooksBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BookshelfNoBooksBindingInflater INSTANCE = new BookshelfNoBooksBindingInflater();

    BookshelfNoBooksBindingInflater() {
        super(3, FragmentBookshelfNoBooksBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/bookshelf/databinding/FragmentBookshelfNoBooksBinding;", 0);
    }

    public final FragmentBookshelfNoBooksBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentBookshelfNoBooksBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // A wrongly typed argument throws ClassCastException, and a null Boolean throws
        // NullPointerException when it is unboxed.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}
