/*
 * Base search screen: it reads the starting query from its arguments, shows it in a search view,
 * and turns each text change into a trimmed call to performSearch. Subclasses can override
 * performSearch and continueSearch and hand their list back through updateResults. updateResults
 * hides the progress bar, feeds the shared SearchAdapter and switches between the count label and
 * the empty label. While binding rows, the adapter reports whether the load-more button should
 * show, and clicking that button calls continueSearch. Every view helper reads the binding, so
 * these methods only work while the fragment's view exists.
 */
package com.valnotra.reader.ui.common.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSearchBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import o.ItemClickListener;
import com.valnotra.reader.ui.common.search.SearchResult;
import app.AppSearchView;
import kotlin.text.StringsKt;
import o.BindingFragment;

public abstract class BaseSearchFragment extends BindingFragment<FragmentSearchBinding> implements ItemClickListener<SearchResult>, TextWatcher {
    /**
     * Argument key for the starting query; onCreate reads the same literal key.
     */
    public static final String ARGS_QUERY = "query";
    public static final Companion Companion = new Companion(null);
    private String query;
    private List<? extends SearchResult> searchResults;
    /**
     * Holds the SearchAdapter, which is built on the first getSearchAdapter call rather than in
     * the constructor; its callback touches the binding, so it can only act once a view is set up.
     */
    private final Lazy searchAdapterDelegate;
    @Override // o.ViewBindingFragment
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSearchBinding> getBindingInflater() {
        return BaseSearchFragmentBindingInflater.INSTANCE;
    }

    /**
     * Called after the clear action has emptied the search view; subclasses reset their current
     * results here.
     */
    protected abstract void clearSearchResult();

    public BaseSearchFragment() {
        super(R.layout.fragment_search);
        // The adapter reports whether the "load more" button should be visible
        Function0<SearchAdapter> adapterFactory = () -> new SearchAdapter(this, showLoadMore -> {
            if (showLoadMore) {
                showLoadMoreButton();
            } else {
                hideLoadMoreButton();
            }
            return Unit.INSTANCE;
        });
        this.searchAdapterDelegate = LazyKt.lazy(adapterFactory);
    }

    private final SearchAdapter getSearchAdapter() {
        return (SearchAdapter) this.searchAdapterDelegate.getValue();
    }

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, so it must be created with a
        // bundle; a bundle without the key leaves query null.
        this.query = requireArguments().getString("query");
    }

    @Override // o.ViewBindingFragment
    public void setupView() {
        final FragmentSearchBinding binding = getBinding();
        ConstraintLayout root = binding.getRoot();
        addCutoutAndNavigationPaddings(root);
        // This one adapter instance is also the one that updateResults and updateThemeColors
        // update later.
        binding.itemsRecyclerView.setAdapter(getSearchAdapter());
        final AppSearchView searchView = binding.searchView;
        // Clearing empties the field first and only then lets the subclass reset its results.
        searchView.setClearAction(() -> {
            searchView.setText(null);
            clearSearchResult();
            return Unit.INSTANCE;
        });
        // The watcher is installed before the saved query is written, so any text change the view
        // reports for that query reaches this fragment's onTextChanged.
        searchView.replaceTextWatcher(this);
        searchView.setText(this.query);
        // The button hides as soon as a further page is requested; the adapter shows it again when
        // it binds the last row of a full page.
        binding.loadMoreButton.setOnClickListener(view -> {
            continueSearch(view);
            view.setVisibility(View.GONE);
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every keystroke starts a search, and surrounding whitespace is trimmed, so "  cat "
        // searches for "cat"; a null sequence is passed on as null.
        performSearch(charSequence != null ? StringsKt.trim(charSequence) : null);
    }

    /**
     * Shared first step with performSearch: show the spinner and hide both labels until
     * updateResults hides the spinner again.
     */
    public void continueSearch(View view) {
        showProgress();
        hideResultsCountLabel();
        hideNoResultsLabel();
    }

    public void performSearch(CharSequence query) {
        showProgress();
        hideResultsCountLabel();
        hideNoResultsLabel();
    }

    /**
     * The same list goes to the adapter, which casts it to ArrayList, so callers must pass an
     * ArrayList.
     */
    public final void updateResults(List<? extends SearchResult> searchResults) {
        hideProgress();
        this.searchResults = searchResults;
        getSearchAdapter().updateResults(searchResults);
        updateViews(searchResults);
    }

    public final void updateThemeColors(ReaderThemeColors colors) {
        FragmentSearchBinding binding = getBinding();
        getSearchAdapter().setThemeColors(colors);
        binding.getRoot().setBackgroundColor(colors.getBackgroundColor());
        binding.searchView.setTextColor(colors.getItemsColor());
        binding.emptyListTextView.setTextColor(colors.getItemsColor());
        binding.searchView.setHintTextColor(colors.itemSecondaryColor());
    }

    private final void updateViews(List<? extends SearchResult> searchResults) {
        FragmentSearchBinding binding = getBinding();
        // An empty list shows only the empty label, with both the counter and the load-more button
        // hidden.
        if (searchResults.isEmpty()) {
            View loadMoreButton = binding.loadMoreButton;
            loadMoreButton.setVisibility(View.GONE);
            TextView counterTextView = binding.counterTextView;
            counterTextView.setVisibility(View.GONE);
            TextView emptyListTextView = binding.emptyListTextView;
            emptyListTextView.setVisibility(View.VISIBLE);
            return;
        }
        TextView counterTextView = binding.counterTextView;
        counterTextView.setVisibility(View.VISIBLE);
        TextView emptyListTextView = binding.emptyListTextView;
        emptyListTextView.setVisibility(View.GONE);
        // At 100 or more results the counter shows a fixed maximum text instead of a number; 7
        // results show "7 " followed by the plural form chosen for 7.
        boolean maxResultsReached = searchResults.size() >= 100;
        TextView counterLabel = binding.counterTextView;
        if (maxResultsReached) {
            counterLabel.setText(getString(R.string.search_counter_max_result));
        } else {
            counterLabel.setText(searchResults.size() + " " + getResources().getQuantityString(R.plurals.search_counter, searchResults.size()));
        }
    }

    private final void showProgress() {
        View progressBar = ((FragmentSearchBinding) getBinding()).loadingProgressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    private final void hideProgress() {
        View progressBar = ((FragmentSearchBinding) getBinding()).loadingProgressBar;
        progressBar.setVisibility(View.GONE);
    }

    private final void hideResultsCountLabel() {
        TextView textView = ((FragmentSearchBinding) getBinding()).counterTextView;
        textView.setVisibility(View.GONE);
    }

    private final void hideNoResultsLabel() {
        TextView textView = ((FragmentSearchBinding) getBinding()).emptyListTextView;
        textView.setVisibility(View.GONE);
    }

    private final void showLoadMoreButton() {
        View loadMoreButton = ((FragmentSearchBinding) getBinding()).loadMoreButton;
        loadMoreButton.setVisibility(View.VISIBLE);
    }

    private final void hideLoadMoreButton() {
        View loadMoreButton = ((FragmentSearchBinding) getBinding()).loadMoreButton;
        loadMoreButton.setVisibility(View.GONE);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
