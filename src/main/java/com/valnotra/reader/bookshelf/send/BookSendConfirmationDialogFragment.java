/*
 * Asks the user to confirm sending a Book to a named destination, with send, change and cancel
 * buttons. It reads kindleName and the Book from its arguments in onCreate, then setupView fills
 * the texts and wires the buttons. setupViewModel requests the user and observes three streams:
 * the user, which refreshes the message; sendBook, which reports success; and errorMessage, which
 * reports failure. Two activity-scoped ViewModels are shared with the host:
 * BookshelfBookSendViewModel supplies the user, and BookViewModel performs the send and emits the
 * result events.
 */
package com.valnotra.reader.bookshelf.send;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookSendConfirmationDialogBinding;
import com.valnotra.reader.common.BookViewModel;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.user.User;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import o.BaseBindingDialogFragment;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import o.KindleEditDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class BookSendConfirmationDialogFragment extends BaseBindingDialogFragment<FragmentBookshelfBookSendConfirmationDialogBinding> {
    public static final String TAG = "SendConfFragment";
    /**
     * newInstance writes these keys as literal strings, so any rename must change both places or
     * onCreate will not find the values.
     */
    private static final String ARGS_KINDLE_NAME = "kindleName";
    private static final String ARGS_BOOK = "book";
    public static final BookSendConfirmationDialogFragment.Companion Companion = new BookSendConfirmationDialogFragment.Companion();
    /**
     * Both delegates are created in the constructor but resolve their ViewModel only on first
     * getValue. Because their owners call requireActivity, they must not be read before the
     * fragment is attached.
     */
    private final Lazy bookViewModel$delegate;
    private final Lazy sendViewModel$delegate;
    /**
     * This stays null until the user LiveData first emits. setupView falls back to it when no
     * kindleName argument was given.
     */
    private User user;
    /**
     * This comes from the arguments and may be null. When non-null it takes precedence in
     * setupView.
     */
    private String kindleName;
    private Book book;
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The book is cast to Parcelable, so Book must implement it or the cast throws. kindleName
         * may be null.
         */
        public final BookSendConfirmationDialogFragment newInstance(String kindleName, Book book) {
            BookSendConfirmationDialogFragment fragment = new BookSendConfirmationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("kindleName", kindleName);
            bundle.putParcelable("book", (Parcelable) book);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Both ViewModels use the host activity as owner and take their creation extras from the
     * activity, so they are the same instances the activity and its other fragments see.
     */
    public BookSendConfirmationDialogFragment() {
        Fragment fragment = (Fragment) this;
        Function0<FragmentActivity> bookOwnerProducer = new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$1(fragment);
        Function0<ViewModelProvider.Factory> bookFactoryProducer = new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$2(bookOwnerProducer, null, null, fragment);
        this.bookViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookViewModel.class), (Function0) new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$3(bookOwnerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), bookFactoryProducer);
        Function0<FragmentActivity> sendOwnerProducer = new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$4(fragment);
        Function0<ViewModelProvider.Factory> sendFactoryProducer = new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$5(sendOwnerProducer, null, null, fragment);
        this.sendViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookshelfBookSendViewModel.class), (Function0) new BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$6(sendOwnerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), sendFactoryProducer);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookshelfBookSendConfirmationDialogBinding> getBindingInflater() {
        return (Function3) BookSendConfirmationDialogFragment$bindingInflater$1.INSTANCE;
    }

    private BookViewModel getBookViewModel() {
        return (BookViewModel) this.bookViewModel$delegate.getValue();
    }

    private BookshelfBookSendViewModel getSendViewModel() {
        return (BookshelfBookSendViewModel) this.sendViewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so the dialog must be created through
        // newInstance.
        Bundle arguments = this.requireArguments();
        // A missing name yields null, which setupView then replaces with the user's name or an
        // empty string.
        this.kindleName = arguments.getString("kindleName", (String) null);
        // A missing or wrongly typed book makes requireNonNull throw NullPointerException during
        // onCreate.
        Parcelable parcelable = BundleCompat.getParcelable(arguments, "book", Book.class);
        Objects.requireNonNull(parcelable);
        this.book = (Book) parcelable;
    }

    @Override
    public final int getTheme() {
        return R.style.AlertDialogTheme;
    }

    @Override
    public final void setupView() {
        FragmentBookshelfBookSendConfirmationDialogBinding binding = (FragmentBookshelfBookSendConfirmationDialogBinding) this.getBinding();
        binding.titleTextView.setText(R.string.bookshelf_book_send_confirmation_title);
        // The message name is chosen in order: the kindleName argument, then the loaded user's
        // name, then "". For example, with no argument and no user loaded yet, the message shows
        // an empty name until the user observer fires.
        String currentName = this.kindleName;
        String message;
        if (currentName == null) {
            User currentUser = this.user;
            String userKindleName;
            if (currentUser != null) {
                userKindleName = currentUser.getKindleName();
            } else {
                userKindleName = null;
            }

            String fallbackName;
            if (userKindleName == null) {
                fallbackName = "";
            } else {
                fallbackName = userKindleName;
            }

            message = fallbackName;
        } else {
            message = currentName;
        }

        this.setMessage(message);
        BookSendConfirmationDialogFragment fragment = this;
        binding.sendButton.setOnClickListener(view -> onSendClicked(fragment, view));
        binding.changeButton.setOnClickListener(view -> onChangeClicked(fragment, view));
        binding.cancelButton.setOnClickListener(view -> onCancelClicked(fragment, view));
    }

    @Override
    public final void setupViewModel() {
        BookshelfBookSendViewModel sendViewModel = this.getSendViewModel();
        // The user is requested before the observer is attached. LiveData still delivers its
        // latest value to a new observer, so this order does not lose the result.
        sendViewModel.requestUser();
        BookSendConfirmationDialogFragment fragment = this;
        sendViewModel.getUser().observe(this.getViewLifecycleOwner(), (Observer) (new BookSendConfirmationDialogFragment$sam$androidx_lifecycle_Observer$0((Function1<User, Unit>) user -> {
            String currentName = fragment.kindleName;
            String newKindleName = null;
            // The edit dialog opens only when no argument name was given and the user's name is
            // null or empty. A null user counts as missing. The edit dialog replaces this one, but
            // the lines below still run.
            if (currentName == null) {
                CharSequence userKindleName = (CharSequence) (user != null ? user.getKindleName() : null);
                boolean missingKindleName;
                if (userKindleName != null && userKindleName.length() != 0) {
                    missingKindleName = false;
                } else {
                    missingKindleName = true;
                }

                if (missingKindleName) {
                    new KindleEditDialogFragment().show(fragment.getParentFragmentManager(), "KindleEditDialogFragment");
                    fragment.dismiss();
                }
            }

            fragment.user = user;
            if (user != null) {
                newKindleName = user.getKindleName();
            }

            // The message is always set from the user's name, even when a kindleName argument was
            // given, so that argument's name is replaced once a user arrives. A null name shows as
            // "".
            fragment.setMessage(newKindleName == null ? "" : newKindleName);
            return Unit.INSTANCE;
        })));
        BookViewModel bookViewModel = this.getBookViewModel();
        bookViewModel.getSendBook().observe(this.getViewLifecycleOwner(), (Observer) (new BookSendConfirmationDialogFragment$sam$androidx_lifecycle_Observer$0((Function1<SingleEvent, Unit>) event -> {
            // The event's content is consumed only once
            Object content;
            if (event.hasBeenHandled) {
                content = null;
            } else {
                event.hasBeenHandled = true;
                content = event.content;
            }

            // Only an unhandled event with a non-null Book shows the success toast and closes the
            // dialog. Replayed events are ignored.
            if ((Book) content != null) {
                fragment.dismissWithResult(R.string.bookshelf_book_send_kindle_message_success);
            }

            return Unit.INSTANCE;
        })));
        bookViewModel.getErrorMessage().observe(this.getViewLifecycleOwner(), (Observer) (new BookSendConfirmationDialogFragment$sam$androidx_lifecycle_Observer$0((Function1<SingleEvent, Unit>) event -> {
            Object content;
            // Handled in the same way as sendBook, so an error shown once is not shown again after
            // reattaching.
            if (event.hasBeenHandled) {
                content = null;
            } else {
                event.hasBeenHandled = true;
                content = event.content;
            }

            if (content != null) {
                // The event content must be an Integer string resource id, which becomes the toast
                // text.
                fragment.dismissWithResult(((Integer) content).intValue());
            }

            return Unit.INSTANCE;
        })));
    }

    /**
     * The name is the message string's only format argument.
     */
    private void setMessage(String kindleName) {
        ((FragmentBookshelfBookSendConfirmationDialogBinding) this.getBinding()).messageTextView.setText((CharSequence) this.getString(R.string.bookshelf_book_send_kindle_confirmation_dialog_message, new Object[]{kindleName}));
    }

    /**
     * The send result is not returned here. It arrives later through the sendBook and errorMessage
     * observers.
     */
    private void sendBook() {
        BookViewModel bookViewModel = this.getBookViewModel();
        bookViewModel.sendBook(this.book);
    }

    /**
     * requireContext throws if the fragment is detached, so this is safe to call only while
     * attached.
     */
    private void dismissWithResult(int messageRes) {
        Context context = this.requireContext();
        Toast toast = Toast.makeText(context, messageRes, Toast.LENGTH_LONG);
        toast.show();
        this.dismiss();
    }

    /**
     * The dialog is dismissed right after the send is requested, without waiting for either result
     * event.
     */
    private static void onSendClicked(BookSendConfirmationDialogFragment fragment, View view) {
        fragment.sendBook();
        fragment.dismiss();
    }

    private static void onChangeClicked(BookSendConfirmationDialogFragment fragment, View view) {
        // The edit dialog is shown on the parent fragment manager, so it is not a child of this
        // dialog.
        new KindleEditDialogFragment().show(fragment.getParentFragmentManager(), "KindleEditDialogFragment");
        fragment.dismiss();
    }

    private static void onCancelClicked(BookSendConfirmationDialogFragment fragment, View view) {
        fragment.dismiss();
    }

}
