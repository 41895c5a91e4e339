/*
 * Shows the reader's highlights in a swipeable list that follows the shared reader state. When the
 * view is created, the fragment resolves its view models, builds the adapter from the current
 * state, then binds the views and attaches swipe handling. Each later reader-state change replaces
 * the list, refreshes the adapter, switches between list and empty view, and applies theme colors.
 * Tapping a row publishes it as the current highlight. Swiping stores the row index in
 * toDeletePosition and opens a confirmation dialog: OK posts the highlight for deletion, and the
 * other exits put the row back.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubHighlightsBinding;
import com.valnotra.reader.epub.ui.databinding.ViewEmptyDataBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import o.ItemClickListener;
import o.ThemeColors;

public final class EpubHighlightsFragment extends Fragment implements ItemClickListener<EpubHighlight> {
    /**
     * Gives access to newInstance; the fragment takes no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-view cache, created on first lookup by _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Non-null only from the end of setupView until onDestroyView; read through getBinding.
     */
    private FragmentEpubHighlightsBinding _binding;
    /**
     * Created in setupData; each later use checks it and throws if it was never set.
     */
    private EpubHighlightsAdapter highlightsAdapter;
    private final Lazy highlightsViewModel$delegate;
    /**
     * Highlights last read from the reader state, never null; deleteHighlight indexes into it with
     * toDeletePosition.
     */
    private ArrayList<EpubHighlight> highlights;
    private final Lazy readerStateViewModel$delegate;
    /**
     * Adapter index of the row last swiped; HighlightsSwipeToDeleteCallback writes it before the
     * dialog opens, and the dialog's handlers read it.
     */
    int toDeletePosition;

    public EpubHighlightsFragment() {
        // The layout id lets the base Fragment inflate the view, so setupView only binds to it.
        super(R.layout.fragment_epub_highlights);
        Qualifier qualifier = null;
        // Resolution waits for first use because the owner lambda calls requireActivity, which
        // throws before the fragment is attached; NONE skips locking, since access stays on the
        // main thread.
        this.readerStateViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ReaderStateViewModelProvider(this, qualifier, null, new ViewModelOwnerProvider(this), null));
        this.highlightsViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new HighlightsViewModelProvider(this, qualifier, null, new HighlightsViewModelOwnerProvider(this), null));
        // Starts empty so the field is non-null before setupData replaces it.
        this.highlights = new ArrayList<>();
    }

    /**
     * Throws NullPointerException if called before setupView finishes or after onDestroyView, for
     * example from a late callback.
     */
    private final FragmentEpubHighlightsBinding getBinding() {
        FragmentEpubHighlightsBinding fragmentEpubHighlightsBinding = this._binding;
        Intrinsics.checkNotNull(fragmentEpubHighlightsBinding);
        return fragmentEpubHighlightsBinding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupData creates the adapter the observer uses, and setupView sets the
        // _binding it reads through getBinding; LiveData delivers only once the view lifecycle is
        // started, after this method returns.
        setupViewModel();
        setupData();
        setupView(view);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // may live on.
        this._binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onItemClicked(EpubHighlight item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only publishes the tapped highlight; observers of currentHighlight act on it.
        getHighlightsViewModel().setCurrentHighlight(item);
    }

    private final void setupViewModel() {
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new Observer<EpubReaderState>() {
            @Override
            public final void onChanged(EpubReaderState state) {
                // A null list from the state becomes an empty one, so highlights stays non-null
                // and the empty view is shown.
                ArrayList<EpubHighlight> stateHighlights = state.getHighlights();
                EpubHighlightsFragment.this.highlights = stateHighlights == null ? new ArrayList<>() : stateHighlights;
                EpubHighlightsAdapter epubHighlightsAdapter = EpubHighlightsFragment.this.highlightsAdapter;
                if (epubHighlightsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightsAdapter");
                }
                // Each state change hands the whole list to the adapter rather than updating
                // single rows.
                epubHighlightsAdapter.updateAll(EpubHighlightsFragment.this.highlights);
                EpubHighlightsFragment.this.updateHighlightsVisibility();
                // Colors are applied only when the theme supplies them; with null, the previous
                // colors stay.
                ThemeColors themeColors = state.getTheme().getThemeColors();
                if (themeColors != null) {
                    EpubHighlightsFragment.this.updateThemeColors(themeColors);
                }
            }
        });
    }

    /**
     * Reads the state's current value synchronously, so the adapter has data before the observer's
     * first callback.
     */
    private final void setupData() {
        ArrayList<EpubHighlight> highlights;
        ArrayList<EpubHighlight> highlights2 = getReaderStateViewModel().getReaderState_2().getHighlights();
        if (highlights2 == null) {
            highlights = new ArrayList<>();
        } else {
            highlights = highlights2;
        }
        this.highlights = highlights;
        // Passes the fragment as click listener, which routes taps to onItemClicked.
        this.highlightsAdapter = new EpubHighlightsAdapter(highlights, this);
    }

    private final void setupView(View view) {
        // bind wraps the view already inflated from the constructor's layout instead of inflating
        // a new one.
        FragmentEpubHighlightsBinding bind = FragmentEpubHighlightsBinding.bind(view);
        bind.highlightsRecyclerView.setAdapter(this.highlightsAdapter);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Swipes on the list go to HighlightsSwipeToDeleteCallback, which calls back into
        // showDeleteHighlightConfirmation.
        new ItemTouchHelper(new HighlightsSwipeToDeleteCallback(requireContext, this)).attachToRecyclerView(bind.highlightsRecyclerView);
        ViewEmptyDataBinding emptyDataLayout = bind.emptyDataLayout;
        emptyDataLayout.titleTextView.setText(R.string.epub_highlights_empty_data_title);
        emptyDataLayout.subtitleTextView.setText(R.string.epub_highlights_empty_data_subtitle);
        // Assigned last, so any earlier step here that called getBinding would throw.
        this._binding = bind;
    }

    /**
     * Passes the colors to the adapter for its rows, tints both empty-state texts with itemsColor,
     * and returns the empty-state binding.
     */
    private final ViewEmptyDataBinding updateThemeColors(ThemeColors themeColors) {
        FragmentEpubHighlightsBinding binding = getBinding();
        EpubHighlightsAdapter epubHighlightsAdapter = this.highlightsAdapter;
        if (epubHighlightsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("highlightsAdapter");
        }
        epubHighlightsAdapter.setThemeColors(themeColors);
        ViewEmptyDataBinding emptyDataLayout = binding.emptyDataLayout;
        emptyDataLayout.titleTextView.setTextColor(themeColors.itemsColor);
        emptyDataLayout.subtitleTextView.setTextColor(themeColors.itemsColor);
        Intrinsics.checkNotNullExpressionValue(emptyDataLayout, "with(binding) {\n        …emsColor)\n        }\n    }");
        return emptyDataLayout;
    }

    /**
     * Keeps exactly one of list and empty view shown: with 3 highlights the list is visible and
     * the empty view gone; with 0 it is the reverse. GONE rather than INVISIBLE lets the shown
     * view take the freed space.
     */
    private final void updateHighlightsVisibility() {
        FragmentEpubHighlightsBinding binding = getBinding();
        if (!this.highlights.isEmpty()) {
            ViewEmptyDataBinding emptyDataLayout = binding.emptyDataLayout;
            Intrinsics.checkNotNullExpressionValue(emptyDataLayout, "emptyDataLayout");
            View root = emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(root, "$this$setGone");
            root.setVisibility(View.GONE);
            RecyclerView recyclerView = binding.highlightsRecyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "$this$setVisible");
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView2 = binding.highlightsRecyclerView;
        Intrinsics.checkNotNullParameter(recyclerView2, "$this$setGone");
        recyclerView2.setVisibility(View.GONE);
        ViewEmptyDataBinding emptyDataLayout2 = binding.emptyDataLayout;
        Intrinsics.checkNotNullExpressionValue(emptyDataLayout2, "emptyDataLayout");
        View root2 = emptyDataLayout2.getRoot();
        Intrinsics.checkNotNullParameter(root2, "$this$setVisible");
        root2.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after a swipe has already slid the row away, so each of the three ways out refreshes
     * the adapter.
     */
    final void showDeleteHighlightConfirmation() {
        new MaterialAlertDialogBuilder(requireContext()).setMessage((CharSequence) getString(R.string.epub_highlights_delete_confirmation)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Posts the deletion, then redraws the whole list and the empty view; this handler
                // does not remove the item from highlights itself.
                EpubHighlightsFragment.this.deleteHighlight();
                EpubHighlightsAdapter epubHighlightsAdapter = EpubHighlightsFragment.this.highlightsAdapter;
                if (epubHighlightsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightsAdapter");
                }
                epubHighlightsAdapter.notifyDataSetChanged();
                EpubHighlightsFragment.this.updateHighlightsVisibility();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                EpubHighlightsAdapter epubHighlightsAdapter = EpubHighlightsFragment.this.highlightsAdapter;
                if (epubHighlightsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightsAdapter");
                }
                // Restore the swiped-away row
                epubHighlightsAdapter.notifyItemChanged(EpubHighlightsFragment.this.toDeletePosition);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Back press or an outside tap closes the dialog without a button, so the swiped row
            // is restored here as with the cancel button.
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                EpubHighlightsAdapter epubHighlightsAdapter = EpubHighlightsFragment.this.highlightsAdapter;
                if (epubHighlightsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("highlightsAdapter");
                }
                epubHighlightsAdapter.notifyItemChanged(EpubHighlightsFragment.this.toDeletePosition);
            }
        }).create().show();
    }

    /**
     * toDeletePosition must index into highlights, or get throws IndexOutOfBoundsException; the
     * highlight is posted to the view model and highlights is left unchanged.
     */
    private final void deleteHighlight() {
        EpubHighlight epubHighlight = this.highlights.get(this.toDeletePosition);
        Intrinsics.checkNotNullExpressionValue(epubHighlight, "highlights[toDeletePosition]");
        getHighlightsViewModel().deleteHighlight(epubHighlight);
    }

    /**
     * The first call runs HighlightsViewModelProvider; later calls return the same instance.
     */
    private final EpubHighlightsViewModel getHighlightsViewModel() {
        return (EpubHighlightsViewModel) this.highlightsViewModel$delegate.getValue();
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fragment with no arguments Bundle.
         */
        public final EpubHighlightsFragment newInstance() {
            return new EpubHighlightsFragment();
        }
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id in the current view and caches it by id, returning null when there is
     * no view. A null result is stored too, but because get then yields null, the lookup is
     * retried on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
