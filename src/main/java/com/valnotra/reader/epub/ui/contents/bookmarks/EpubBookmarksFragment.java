/*
 * Shows the book's bookmarks in a RecyclerView, falling back to an empty-data layout when there
 * are none; a tap selects a bookmark and a swipe asks to delete it. Three lazily resolved view
 * models feed it: the reader view model supplies the book to the adapter, the reader state view
 * model supplies the bookmark list and theme colors, and the bookmarks view model receives
 * selections and deletions. A deletion travels from the swipe callback through toDeletePosition
 * and the confirmation dialog to deleteBookmark.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.ThemeColors;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubBookmarksBinding;
import com.valnotra.reader.epub.ui.databinding.ViewEmptyDataBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment to display the bookmarks of the book.
 * */
public final class EpubBookmarksFragment extends Fragment implements OnItemClickListener<EpubBookmark> {

    public static final Companion Companion = new Companion(null);

    /**
     * Each delegate resolves its view model on the first getValue and then returns that instance;
     * LazyThreadSafetyMode.NONE adds no locking, so reads must stay on one thread, here the main
     * thread.
     */
    private final Lazy bookmarksViewModelDelegate;
    private final Lazy readerViewModelDelegate;
    private final Lazy readerStateViewModelDelegate;

    /**
     * Assigned in setupData; every read before that throws UninitializedPropertyAccessException,
     * including the static accessor below.
     */
    private EpubBookmarksAdapter bookmarksAdapter;
    /**
     * Starts empty and is given to the adapter; each reader state update replaces this reference,
     * and visibility and deletion positions are read from whatever list it holds then.
     */
    private ArrayList<EpubBookmark> bookmarks = new ArrayList<>();

    private FragmentEpubBookmarksBinding _binding;

    public static final EpubBookmarksAdapter access$getBookmarksAdapter$p(EpubBookmarksFragment fragment) {
        EpubBookmarksAdapter adapter = fragment.bookmarksAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookmarksAdapter");
        }
        return adapter;
    }

    public static final void access$setBookmarksAdapter$p(EpubBookmarksFragment fragment,
            EpubBookmarksAdapter adapter) {
        fragment.bookmarksAdapter = adapter;
    }

    /**
     * Non-null only from the end of setupView until onDestroyView; outside that span checkNotNull
     * throws NullPointerException.
     */
    @NotNull
    private final FragmentEpubBookmarksBinding getBinding() {
        @Nullable FragmentEpubBookmarksBinding v = _binding;
        Intrinsics.checkNotNull(v);
        return v;
    }

    /**
     * Instantiates EpubBookmarksFragment class
     * */
    public EpubBookmarksFragment() {
        // Passing the layout id makes Fragment's default onCreateView inflate the view that
        // setupView later binds.
        super(R.layout.fragment_epub_bookmarks);

        EpubBookmarksFragment parent = this;
        // Nothing is resolved here: lazy defers the resolvers, which matters because the owner
        // functions call requireActivity and the fragment is not attached yet during construction.
        readerViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$2(this, null, null, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$1(parent), null));
        readerStateViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$4(this, null, null, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$3(parent), null));
        bookmarksViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$6(this, null, null, new EpubBookmarksFragment$$special$$inlined$sharedViewModel$5(parent), null));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers go in before the adapter exists, yet LiveData only delivers once the view
        // lifecycle is started, which comes after setupData and setupView have created the adapter
        // and binding the callbacks need.
        setupViewModel();
        setupData();
        setupView(view);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding and the view cache drops references to the destroyed view; a later
        // getBinding call throws instead of touching it.
        _binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onItemClicked(@NotNull EpubBookmark item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The first click also triggers the lazy resolution of the bookmarks view model.
        getBookmarksViewModel().setCurrentBookmark(item);
    }

    private final void setupViewModel() {
        getReaderViewModel().getBook().observe(getViewLifecycleOwner(), new Observer<EpubBook>() {
            public final void onChanged(EpubBook t) {
                EpubBookmarksAdapter adapter = EpubBookmarksFragment.access$getBookmarksAdapter$p(EpubBookmarksFragment.this);
                Intrinsics.checkNotNullExpressionValue(t, "it");
                adapter.setBook(t);
            }
        });
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new Observer<EpubReaderState>() {
            public final void onChanged(EpubReaderState t) {
                EpubBookmarksFragment fragment = EpubBookmarksFragment.this;
                // A null list becomes a new empty list, so the empty-data layout is shown for it.
                ArrayList<EpubBookmark> stateBookmarks = t.getBookmarks();
                if (stateBookmarks == null) {
                    stateBookmarks = new ArrayList<>();
                }

                // The field now holds the list returned by the state, not a copy made here, so
                // deleteBookmark's positions index into that list.
                fragment.bookmarks = stateBookmarks;
                EpubBookmarksFragment.access$getBookmarksAdapter$p(EpubBookmarksFragment.this).updateAll(EpubBookmarksFragment.this.bookmarks);
                EpubBookmarksFragment.this.updateBookmarksVisibility();
                ThemeColors colors = t.getTheme().getThemeColors();
                if (colors != null) {
                    EpubBookmarksFragment.this.updateThemeColors(colors);
                }

            }
        });
    }

    private final void setupData() {
        ArrayList bookmarks = this.bookmarks;
        // The fragment is its own click listener, so taps reach onItemClicked.
        this.bookmarksAdapter = new EpubBookmarksAdapter(bookmarks, (OnItemClickListener) this);
    }

    private final void setupView(View view) {
        // Binds the already inflated view; _binding is stored only at the end, so getBinding fails
        // until this method returns.
        FragmentEpubBookmarksBinding binding = FragmentEpubBookmarksBinding.bind(view);
        RecyclerView bookmarksRecyclerView = binding.bookmarksRecyclerView;
        Intrinsics.checkNotNullExpressionValue(bookmarksRecyclerView, "bookmarksRecyclerView");
        EpubBookmarksAdapter adapter = this.bookmarksAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookmarksAdapter");
        }

        bookmarksRecyclerView.setAdapter(adapter);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new EpubBookmarksFragment$setupView$$inlined$apply$lambda$1(context, this));
        itemTouchHelper.attachToRecyclerView(binding.bookmarksRecyclerView);
        binding.emptyDataLayout.titleTextView.setText(R.string.epub_bookmarks_empty_data_title);
        binding.emptyDataLayout.subtitleTextView.setText(R.string.epub_bookmarks_empty_data_subtitle);
        _binding = binding;
    }

    /**
     * Gives all colors to the adapter and the text color to both empty-data labels, returning the
     * empty-data binding.
     */
    private final ViewEmptyDataBinding updateThemeColors(ThemeColors themeColors) {
        FragmentEpubBookmarksBinding binding = this.getBinding();
        EpubBookmarksAdapter adapter = this.bookmarksAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookmarksAdapter");
        }

        adapter.setThemeColors(themeColors);
        ViewEmptyDataBinding emptyDataLayout = binding.emptyDataLayout;
        emptyDataLayout.titleTextView.setTextColor(themeColors.textColor);
        emptyDataLayout.subtitleTextView.setTextColor(themeColors.textColor);
        Intrinsics.checkNotNullExpressionValue(emptyDataLayout, "with(binding) {\n        …emsColor)\n        }\n    }");
        return emptyDataLayout;
    }

    /**
     * A non-empty list, say three bookmarks, hides the empty-data layout (gone) and shows the
     * list; zero bookmarks does the reverse. Runs after each state update and each confirmed
     * delete.
     */
    private final void updateBookmarksVisibility() {
        FragmentEpubBookmarksBinding binding = this.getBinding();
        if (true ^ this.bookmarks.isEmpty()) {
            ViewEmptyDataBinding emptyDataLayout = binding.emptyDataLayout;
            Intrinsics.checkNotNullExpressionValue(emptyDataLayout, "emptyDataLayout");
            View emptyRoot = emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(emptyRoot, "$this$setGone");
            emptyRoot.setVisibility(8);
            RecyclerView recyclerView = binding.bookmarksRecyclerView;
            Intrinsics.checkNotNullParameter((View) recyclerView, "$this$setVisible");
            recyclerView.setVisibility(0);
        } else {
            RecyclerView recyclerView = binding.bookmarksRecyclerView;
            Intrinsics.checkNotNullParameter((View) recyclerView, "$this$setGone");
            recyclerView.setVisibility(8);
            ViewEmptyDataBinding emptyDataLayout = binding.emptyDataLayout;
            Intrinsics.checkNotNullExpressionValue(emptyDataLayout, "emptyDataLayout");
            View emptyRoot = emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(emptyRoot, "$this$setVisible");
            emptyRoot.setVisibility(0);
        }
    }

    /**
     * Adapter position of the last swiped row, written by the swipe callback just before the
     * dialog opens and read by deleteBookmark and the dialog handlers; package visibility lets
     * that callback set it.
     */
    int toDeletePosition;

    /**
     * Confirming deletes the bookmark at toDeletePosition, refreshes all rows and recomputes
     * visibility; the negative button and cancelling both rebind only the swiped row, so it is
     * drawn again in place with unchanged data.
     */
    final void showDeleteBookmarkConfirmation() {
        (new MaterialAlertDialogBuilder(EpubBookmarksFragment.this.requireContext())).setMessage((CharSequence) EpubBookmarksFragment.this.getString(R.string.epub_bookmarks_delete_confirmation)).setPositiveButton(17039370, (android.content.DialogInterface.OnClickListener) (new android.content.DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                EpubBookmarksFragment.this.deleteBookmark();
                EpubBookmarksFragment.access$getBookmarksAdapter$p(EpubBookmarksFragment.this).notifyDataSetChanged();
                EpubBookmarksFragment.this.updateBookmarksVisibility();
            }
        })).setNegativeButton(17039360, (android.content.DialogInterface.OnClickListener) (new android.content.DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                EpubBookmarksFragment.access$getBookmarksAdapter$p(EpubBookmarksFragment.this).notifyItemChanged(EpubBookmarksFragment.this.toDeletePosition);
            }
        })).setOnCancelListener((DialogInterface.OnCancelListener) (new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                EpubBookmarksFragment.access$getBookmarksAdapter$p(EpubBookmarksFragment.this).notifyItemChanged(EpubBookmarksFragment.this.toDeletePosition);
            }
        })).create().show();
    }

    private final void deleteBookmark() {
        // Requires toDeletePosition to be a valid index into the current list; otherwise get
        // throws IndexOutOfBoundsException before the view model is called.
        EpubBookmark bookmarkToDelete = bookmarks.get(toDeletePosition);
        Intrinsics.checkNotNullExpressionValue(bookmarkToDelete, "bookmarks[toDeletePosition]");
        EpubBookmark bookmark = bookmarkToDelete;
        getBookmarksViewModel().deleteBookmark(bookmark);
    }

    private final EpubBookmarksViewModel getBookmarksViewModel() {
        return (EpubBookmarksViewModel) bookmarksViewModelDelegate.getValue();
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) readerStateViewModelDelegate.getValue();
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) readerViewModelDelegate.getValue();
    }

    /**
     * View-id cache for _$_findCachedViewById, created on first lookup and emptied in
     * onDestroyView so views of a destroyed layout are not handed out.
     */
    @Nullable
    private HashMap _$_findViewCache;

    public final void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id i, else searches the current root and caches the result; with
     * no root it returns null and caches nothing. A stored null reads as a miss, so unresolved ids
     * are searched again each time.
     */
    public final View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View v = getView();
            if (v == null) return null;
            view = (View) v.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * newInstance returns a fresh fragment with no arguments; the static Companion field is built
     * through the marker constructor, which delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final EpubBookmarksFragment newInstance() {
            return new EpubBookmarksFragment();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
