/*
 * A stateless three-argument function object that inflates the send-confirmation dialog's view
 * binding. The dialog returns its single INSTANCE from getBindingInflater, so the base dialog
 * class can inflate the binding without knowing its type.
 */
package com.valnotra.reader.bookshelf.send;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookSendConfirmationDialogBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

final class BookSendConfirmationDialogFragment$bindingInflater$1 extends FunctionReferenceImpl implements Function3 {
    public static final BookSendConfirmationDialogFragment$bindingInflater$1 INSTANCE = new BookSendConfirmationDialogFragment$bindingInflater$1();

    public final FragmentBookshelfBookSendConfirmationDialogBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentBookshelfBookSendConfirmationDialogBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    BookSendConfirmationDialogFragment$bindingInflater$1() {
        // Arity 3, the binding class, the method name and its JVM signature describe the
        // referenced static inflate method.
        super(3, FragmentBookshelfBookSendConfirmationDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/bookshelf/databinding/FragmentBookshelfBookSendConfirmationDialogBinding;", 0);
    }
}
