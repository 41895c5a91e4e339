/*
 * Shows a full-screen dialog for editing a book whose state lives in a BookshelfBookEditViewModel
 * held in the host activity's view model store. The constructor only prepares a lazy delegate, and
 * the view model is created on the first getEditViewModel call from the activity's store and
 * default creation extras. setupView sets the header title and wires the three buttons.
 * setupViewModel observes the view model's book, and each book it emits rebuilds the tabbed pager
 * from that book's permissions. Update asks the view model to update the book and then dismisses,
 * while close and cancel only dismiss.
 */
package com.valnotra.reader.bookshelf.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditDialogBinding;
import com.valnotra.reader.bookshelf.detail.BookshelfBookEditViewModelFactory;
import com.valnotra.reader.domain.model.book.Book;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import o.BaseBindingDialogFragment;

public final class BookEditDialogFragment extends BaseBindingDialogFragment<FragmentBookshelfBookEditDialogBinding> {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EditFragment";
    private Book book;
    /**
     * Lazy holder for the edit view model; nothing is looked up or created until getValue is first
     * called.
     */
    private final Lazy editViewModelDelegate;

    public BookEditDialogFragment() {
        final Fragment fragment = this;
        // The view model is owned by the host activity, so it is shared with it.
        Function0 ownerProducer = new EditFragmentActivityProvider(fragment);
        // This is passed to the lazy delegate below as its factory producer, built from the same
        // owner producer that supplies the store.
        Function0 subViewModelFactory = new BookshelfBookEditViewModelFactory(ownerProducer, null, null, fragment);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BookshelfBookEditViewModel.class);
        // The store producer asks the owner producer on each call, so the store belongs to
        // whatever activity the fragment is attached to when the view model is first needed.
        Function0 storeProducer = new EditFragmentStoreProvider(ownerProducer);
        // The store, the extras and the owner all come from requireActivity, so the first
        // getEditViewModel call must happen while the fragment is attached, or requireActivity
        // throws.
        this.editViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), subViewModelFactory);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookshelfBookEditDialogBinding> getBindingInflater() {
        // Returns the same stateless inflater every time, so repeated calls allocate nothing.
        return BookEditBindingInflater.INSTANCE;
    }

    private final BookshelfBookEditViewModel getEditViewModel() {
        return (BookshelfBookEditViewModel) this.editViewModelDelegate.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public final void setupView() {
        FragmentBookshelfBookEditDialogBinding binding = getBinding();
        binding.headerLayout.titleTextView.setText(R.string.bookshelf_book_edit_title);
        binding.headerLayout.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        binding.updateButton.setOnClickListener(view -> onUpdateClick(this, view));
        binding.cancelButton.setOnClickListener(view -> onCancelClick(this, view));
    }

    private static final void onCloseClick(BookEditDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    private static final void onUpdateClick(BookEditDialogFragment fragment, View view) {
        // The view model lives in the activity's store and outlives this dialog, so the dismiss
        // that follows does not clear it.
        fragment.getEditViewModel().updateBook();
        fragment.dismiss();
    }

    private static final void onCancelClick(BookEditDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    @Override
    public final void setupViewModel() {
        // Observing with the view lifecycle owner stops delivery once the dialog's view is
        // destroyed, so onBookChanged never touches a binding that no longer exists.
        getEditViewModel().getBook().observe(getViewLifecycleOwner(), book -> onBookChanged(this, book));
    }

    private static final void onBookChanged(BookEditDialogFragment fragment, Book book) {
        // The latest book is kept and the tabs are rebuilt on every emission, so a changed book
        // replaces the whole adapter instead of updating pages in place.
        fragment.book = book;
        fragment.setupTabs(book);
    }

    private final void setupTabs(Book book) {
        FragmentBookshelfBookEditDialogBinding binding = getBinding();
        TabLayout tabs = binding.infoTabLayout;
        ViewPager pager = binding.infoViewPager;
        // The child fragment manager makes the page fragments belong to this dialog. The adapter
        // receives only the pager's resources and the book's permissions, not the book itself.
        pager.setAdapter(new InfoPagerAdapter(pager.getResources(), getChildFragmentManager(), book.getPermissions()));
        // Pages up to three positions on either side of the current one stay alive, so moving
        // between tabs does not recreate their fragments.
        pager.setOffscreenPageLimit(3);
        // This runs after setAdapter so that the tab layout builds its tabs from the new adapter's
        // pages.
        tabs.setupWithViewPager(pager);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the call only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments, because the dialog gets its book from the shared view model and not
         * from a bundle.
         */
        public final BookEditDialogFragment newInstance() {
            return new BookEditDialogFragment();
        }
    }
}
