/*
 * Filters a list of book categories by typed text. onCreate builds a CategoriesAdapter that
 * reports selections to the parent fragment, and callers supply the list through setCategories.
 * Each text edit reaches afterTextChanged, which hands that list and the current text to the
 * adapter's filterAndSort. The adapter must exist before any edit arrives, so onCreate has to run
 * before text events.
 */
package o;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.ArrayList;
import java.util.List;

import common.FragmentFilterCategoriesBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchFilterFragment extends BindingFragment<FragmentFilterCategoriesBinding> implements SimpleTextWatcher {
    public CategoriesAdapter categoriesAdapter;
    private List<BookCategory> categories;

    public SearchFilterFragment() {
        super(R.layout.fragment_search_filter);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentFilterCategoriesBinding> getBindingInflater() {
        // Binds FragmentFilterCategoriesBinding.inflate, whose arguments are the inflater, the
        // parent and the attach flag in that order.
        return FragmentFilterCategoriesBinding::inflate;
    }

    @Override
    public void setupView() {}

    /**
     * If onCreate has not yet set the adapter, Kotlin's uninitialized-property exception is
     * thrown, so the trailing return null is never reached.
     */
    public final CategoriesAdapter getCategoriesAdapter() {
        CategoriesAdapter categoriesAdapter = this.categoriesAdapter;
        if (categoriesAdapter != null) {
            return categoriesAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
        return null;
    }
    public final void setCategoriesAdapter(CategoriesAdapter categoriesAdapter) {
        Intrinsics.checkNotNullParameter(categoriesAdapter, "");
        this.categoriesAdapter = categoriesAdapter;
    }
    public final List<BookCategory> getCategories() {
        return this.categories;
    }
    /**
     * The list is stored as given and null is allowed, because afterTextChanged treats null as
     * empty.
     */
    public final void setCategories(List<BookCategory> arrayList) {
        this.categories = arrayList;
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment must be nested. A missing parent fails the null check below, and a parent
        // that does not implement SearchSelectionListener fails the cast with ClassCastException.
        Fragment parentFragment = getParentFragment();
        Intrinsics.checkNotNull(parentFragment);
        setCategoriesAdapter(new CategoriesAdapter((SearchSelectionListener) parentFragment));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SimpleTextWatcher.super.beforeTextChanged(charSequence, i, i2, i3);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SimpleTextWatcher.super.onTextChanged(charSequence, i, i2, i3);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SimpleTextWatcher.super.afterTextChanged(editable);
        // This throws if a text event arrives before onCreate has created the adapter.
        CategoriesAdapter categoriesAdapter = getCategoriesAdapter();
        // A null categories list falls back to CollectionsKt.emptyList(), so
        // filterAndSort never receives null. The full current text is passed on every edit.
        List<BookCategory> arrayList = this.categories;
        List emptyList = arrayList;
        if (arrayList == null) {
            emptyList = CollectionsKt.emptyList();
        }
        categoriesAdapter.filterAndSort(emptyList, String.valueOf(editable));
    }
}
