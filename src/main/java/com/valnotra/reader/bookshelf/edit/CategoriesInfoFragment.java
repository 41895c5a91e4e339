/*
 * Shows every book category in a searchable, checkable list and writes the checked categories back
 * onto the book being edited. The edit view model is built lazily from the hosting activity's
 * store. setupViewModel asks it for categories, and each category list is copied into the
 * categories field, submitted to CategoriesSelectableAdapter and wired to the search field. Typed
 * text reaches afterTextChanged, which refilters that copy. The adapter reports check changes
 * through onCategoriesSelected, which sets them on currentBook and hands the book to the view
 * model.
 */
package com.valnotra.reader.bookshelf.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditListInfoBinding;
import com.valnotra.reader.bookshelf.detail.BookshelfBookEditViewModelFactory;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.AppSearchView;
import app.SelectableListAdapter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

import o.BindingFragment;
import o.SimpleTextWatcher;

public final class CategoriesInfoFragment extends BindingFragment<FragmentBookshelfBookEditListInfoBinding> implements SimpleTextWatcher, OnCategoriesSelectListener {
    public static final int $stable = 8;
    public static final String TAG = "CategoriesFragment";
    public static final Companion Companion = new Companion(null);
    /**
     * Copy of the last category list from the view model, and null until the first one arrives.
     * While it is null, the search and clear actions filter an empty list instead.
     */
    private ArrayList<BookCategory> categories;
    /**
     * Set by the book observer. onCategoriesSelected drops selections while it is still null.
     */
    private Book currentBook;
    private final Lazy editViewModel$delegate;
    /**
     * Created in onCreate, so it exists before setupViewModel submits lists to it. The fragment
     * itself is its selection listener.
     */
    private CategoriesSelectableAdapter selectableAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.selectableAdapter = new CategoriesSelectableAdapter(this);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookshelfBookEditListInfoBinding> getBindingInflater() {
        return InfoBindingInflater.INSTANCE;
    }

    /**
     * The first call resolves the lazy built in the constructor, which calls requireActivity, so
     * this must not run before the fragment is attached.
     */
    private final BookshelfBookEditViewModel getEditViewModel() {
        return (BookshelfBookEditViewModel) this.editViewModel$delegate.getValue();
    }

    @Override
    public void setupView() {
    }

    @Override
    public void setupViewModel() {
        final BookshelfBookEditViewModel editViewModel = getEditViewModel();
        editViewModel.requestCategories();
        editViewModel.getCategories().observe(getViewLifecycleOwner(), new CategoriesObserver((Function1<List<BookCategory>, Unit>) categories -> {
            // Search and clear filter this copy, so each query starts again from the full list.
            this.categories = categories != null ? new ArrayList<>(categories) : null;
            SelectableListAdapter selectableAdapter = this.selectableAdapter;
            selectableAdapter.submitList(categories);
            getBinding().itemsRecyclerView.setAdapter((RecyclerView.Adapter<?>) this.selectableAdapter);
            AppSearchView searchField = getBinding().searchView;
            // Clearing empties the field and refilters with a null query, which filterByQuery
            // answers with every category sorted by name.
            searchField.setClearAction(() -> {
                searchField.setText(null);
                SelectableListAdapter selectableAdapter2 = this.selectableAdapter;
                List<BookCategory> list = this.categories;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                selectableAdapter2.filterAndSort(list, null);
                return Unit.INSTANCE;
            });
            searchField.replaceTextWatcher((TextWatcher) this);
            // The book observer is attached only after a category list has arrived, so select runs
            // after that list has been submitted. A book whose categories are null leaves the
            // current checks unchanged.
            editViewModel.getBook().observe(getViewLifecycleOwner(), new CategoriesObserver((Function1<Book, Unit>) book -> {
                this.currentBook = book;
                List<BookCategory> categories2 = book.getCategories();
                if (categories2 != null) {
                    SelectableListAdapter selectableAdapter2 = this.selectableAdapter;
                    selectableAdapter2.select(categories2);
                }
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SimpleTextWatcher.super.afterTextChanged(editable);
        SelectableListAdapter selectableAdapter = this.selectableAdapter;
        List<BookCategory> list = this.categories;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // String.valueOf turns a null Editable into the text "null" rather than a null query.
        selectableAdapter.filterAndSort(list, String.valueOf(editable));
    }

    @Override
    public void onCategoriesSelected(List<BookCategory> categories) {
        // The book is changed in place and then passed to setUpdateBook.
        Book book = this.currentBook;
        if (book != null) {
            BookshelfBookEditViewModel editViewModel = getEditViewModel();
            book.setCategories(categories);
            editViewModel.setUpdateBook(book);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments, because the book and its categories come from the shared view model.
         */
        public final CategoriesInfoFragment newInstance() {
            return new CategoriesInfoFragment();
        }
    }

    public CategoriesInfoFragment() {
        super(R.layout.fragment_bookshelf_book_edit_list_info);
        final CategoriesInfoFragment fragment = this;
        // The view model is shared with the hosting activity.
        final Function0 ownerProducer = new FragmentActivityProvider(fragment);
        final Qualifier qualifier = null;
        final Function0 parameters = null;
        // Nothing is resolved here. The store and the default creation extras both come from the
        // hosting activity, and the factory gets the same owner producer, all on the first
        // getEditViewModel call.
        this.editViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookshelfBookEditViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), (Function0) new BookshelfBookEditViewModelFactory(ownerProducer, qualifier, parameters, fragment));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Forwards to the interface default, as onTextChanged does. Filtering happens only in
        // afterTextChanged.
        SimpleTextWatcher.super.beforeTextChanged(text, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        SimpleTextWatcher.super.onTextChanged(text, start, before, count);
    }
}
