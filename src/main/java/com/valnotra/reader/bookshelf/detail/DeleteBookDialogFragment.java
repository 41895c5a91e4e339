/*
 * Shows a confirmation dialog for deleting one book and routes the user's choice to the parent
 * fragment. onCreate binds both listener roles to the parent and restores the book from the
 * arguments. onCreateDialog then hosts a Compose tree whose confirm action either deletes the book
 * remotely or removes it from the device, depending on whether the book has an external id.
 * Confirm and cancel both close the dialog. Build the fragment through Companion.newInstance,
 * because onCreate reads the book from the bundle that newInstance fills.
 */
package com.valnotra.reader.bookshelf.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.domain.model.book.Book;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.DialogComposeHost;

public final class DeleteBookDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set in onCreate and read only when the user confirms; reading it before onCreate has run
     * throws an uninitialized-property error.
     */
    private Book book;
    private OnDeleteBookRemotelyClickListener onDeleteBookRemotelyClickListener;
    private OnRemoveBookFromDeviceClickListener onRemoveBookFromDeviceClickListener;
    public static final String TAG = "BookDeletion";
    /**
     * Bundle key shared by newInstance, which writes the book, and onCreate, which reads it back.
     */
    private static final String ARGS_BOOK = "book";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent must exist and implement both listener interfaces. A missing parent makes
        // requireParentFragment throw, and a parent lacking either interface fails here with an
        // IllegalStateException naming its class.
        Fragment fragment = requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(fragment, "");
        if (!(fragment instanceof OnRemoveBookFromDeviceClickListener)) {
            String simpleName = fragment.getClass().getSimpleName();
            throw new IllegalStateException("Parent fragment " + simpleName + " must implement OnRemoveBookFromDeviceClickListener");
        }
        onRemoveBookFromDeviceClickListener = (OnRemoveBookFromDeviceClickListener) fragment;
        if (!(fragment instanceof OnDeleteBookRemotelyClickListener)) {
            String simpleName = fragment.getClass().getSimpleName();
            throw new IllegalStateException("Parent fragment " + simpleName + " must implement OnDeleteBookRemotelyClickListener");
        }
        onDeleteBookRemotelyClickListener = (OnDeleteBookRemotelyClickListener) fragment;
        // A missing book argument fails the null check, so the fragment cannot start without the
        // bundle that newInstance builds.
        Parcelable parcelable = requireArguments().getParcelable(ARGS_BOOK);
        Intrinsics.checkNotNull(parcelable);
        book = (Book) parcelable;
    }

    private static final Unit onCreateDialogContent(final DeleteBookDialogFragment fragment, Composer composer, int i) {
        // Recomposes unless nothing changed and skipping is allowed.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // The confirm callback is remembered and rebuilt only when the fragment instance
            // differs or nothing is stored yet, so recompositions keep passing the same lambda and
            // the dialog content can skip.
            boolean changedInstance = composer.changedInstance(fragment);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    Book currentBook = fragment.book;
                    Book selectedBook = null;
                    // These checks throw if a click arrives before onCreate has set the fields.
                    if (currentBook == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentBook = null;
                    }
                    // Books with an external id are deleted remotely, the others only from the device
                    if (currentBook.getExternalId() != null) {
                        OnDeleteBookRemotelyClickListener deleteListener = fragment.onDeleteBookRemotelyClickListener;
                        if (deleteListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            deleteListener = null;
                        }
                        Book bookToDelete = fragment.book;
                        if (bookToDelete == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                        } else {
                            selectedBook = bookToDelete;
                        }
                        deleteListener.onDeleteBookRemotelyClicked(selectedBook);
                    } else {
                        OnRemoveBookFromDeviceClickListener removeListener = fragment.onRemoveBookFromDeviceClickListener;
                        if (removeListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            removeListener = null;
                        }
                        Book bookToRemove = fragment.book;
                        if (bookToRemove == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                        } else {
                            selectedBook = bookToRemove;
                        }
                        removeListener.onRemoveBookFromDeviceClicked(selectedBook);
                    }
                    // The listener is called before dismissing, so the parent receives the choice
                    // before the dialog goes away.
                    fragment.dismiss();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            final Function0 onConfirm = (Function0) rememberedValue;
            boolean changedInstance2 = composer.changedInstance(fragment);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Cancel only dismisses; neither listener is told.
                rememberedValue2 = (Function0<Unit>) () -> {
                    fragment.dismiss();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            DeleteBookDialogFragmentKt.DeleteBookDialogContent(onConfirm, (Function0) rememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes from DialogComposeHost.setDialogContent, which is given a tracked
        // composable lambda that renders onCreateDialogContent for this fragment.
        return DialogComposeHost.setDialogContent(this, (Function2) ComposableLambdaKt.composableLambdaInstance(1664599919, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> onCreateDialogContent(this, composer, changed)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Puts the book into the arguments bundle under ARGS_BOOK; a null book fails the parameter
         * check before any fragment is built.
         */
        public final DeleteBookDialogFragment newInstance(Book book) {
            Intrinsics.checkNotNullParameter(book, "");
            DeleteBookDialogFragment deleteBookDialogFragment = new DeleteBookDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(DeleteBookDialogFragment.ARGS_BOOK, book);
            deleteBookDialogFragment.setArguments(bundle);
            return deleteBookDialogFragment;
        }
    }
}
