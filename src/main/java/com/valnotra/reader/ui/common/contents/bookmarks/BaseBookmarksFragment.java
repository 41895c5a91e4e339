/*
 * Base bookmarks tab with three display states: loading, empty and list. setupView starts in the
 * loading state, attaches the subclass adapter and a swipe helper, and fills in the empty-state
 * texts. A swipe records the row position and opens a confirmation dialog. Confirming calls the
 * subclass's deleteBookmark and refreshes everything, while cancelling or dismissing rebinds the
 * swiped row. updateBookmarksVisibility reads the shared bookmarks field to choose the state.
 */
package com.valnotra.reader.ui.common.contents.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentBookmarksBinding;
import com.valnotra.reader.ui.common.databinding.ViewEmptyDataBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o.ItemClickListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import o.BindingFragment;

public abstract class BaseBookmarksFragment extends BindingFragment<FragmentBookmarksBinding> implements ItemClickListener<BookBookmark> {
    /**
     * Null means not loaded yet and shows the progress overlay. An empty list shows the
     * empty-state message.
     */
    private ArrayList<BookBookmark> bookmarks;
    /**
     * Written by the swipe callback before the dialog opens, and read by the dialog's cancel
     * handlers.
     */
    private int toDeletePosition;

    /**
     * Called from setupView, updateThemeColors and the dialog handlers. Colours and notifications
     * reach the visible list only if it returns the adapter that setupView attached.
     */
    protected abstract BaseBookmarksAdapter getBookmarksAdapter();

    public BaseBookmarksFragment() {
        super(R.layout.fragment_bookmarks);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentBookmarksBinding> getBindingInflater() {
        return (Function3) BookmarksBindingInflater.INSTANCE;
    }

    public final ArrayList<BookBookmark> getBookmarks() {
        return this.bookmarks;
    }

    public final void setBookmarks(ArrayList<BookBookmark> arrayList) {
        this.bookmarks = arrayList;
    }

    protected final int getToDeletePosition() {
        return this.toDeletePosition;
    }

    protected final void setToDeletePosition(int i) {
        this.toDeletePosition = i;
    }

    @Override
    public void setupView() {
        FragmentBookmarksBinding binding = getBinding();
        // The overlay stays up until updateBookmarksVisibility sees a non-null list.
        showProgress();
        binding.bookmarksRecyclerView.setAdapter(getBookmarksAdapter());
        ViewEmptyDataBinding viewEmptyDataBinding = binding.emptyDataLayout;
        viewEmptyDataBinding.titleTextView.setText(R.string.bookmarks_empty_data_title);
        viewEmptyDataBinding.subtitleTextView.setText(R.string.bookmarks_empty_data_subtitle);
        // Connects swipe gestures on rows to BookmarkSwipeCallback, which starts the delete
        // confirmation.
        new ItemTouchHelper(new BookmarkSwipeCallback(this, requireContext())).attachToRecyclerView(binding.bookmarksRecyclerView);
    }

    /**
     * Recolours the background, the adapter rows and both empty-state texts, then returns the
     * empty-state binding.
     */
    public final ViewEmptyDataBinding updateThemeColors(ReaderThemeColors readerThemeColors) {
        Intrinsics.checkNotNullParameter(readerThemeColors, "");
        FragmentBookmarksBinding binding = getBinding();
        binding.getRoot().setBackgroundColor(readerThemeColors.getBackgroundColor());
        getBookmarksAdapter().setThemeColors(readerThemeColors);
        ViewEmptyDataBinding viewEmptyDataBinding = binding.emptyDataLayout;
        viewEmptyDataBinding.titleTextView.setTextColor(readerThemeColors.getItemsColor());
        viewEmptyDataBinding.subtitleTextView.setTextColor(readerThemeColors.getItemsColor());
        Intrinsics.checkNotNullExpressionValue(viewEmptyDataBinding, "");
        return viewEmptyDataBinding;
    }

    /**
     * Examples: with no list yet, only the progress overlay shows. With an empty list, only the
     * empty message shows. With three bookmarks, only the list shows.
     */
    public final void updateBookmarksVisibility() {
        FragmentBookmarksBinding binding = getBinding();
        ArrayList<BookBookmark> arrayList = this.bookmarks;
        if (arrayList == null) {
            showProgress();
            View root = binding.emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(root, "");
            root.setVisibility(View.GONE);
            RecyclerView recyclerView = binding.bookmarksRecyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "");
            recyclerView.setVisibility(View.GONE);
        } else if (arrayList == null || arrayList.isEmpty()) {
            hideProgress();
            View root2 = binding.emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(root2, "");
            root2.setVisibility(View.VISIBLE);
            RecyclerView recyclerView2 = binding.bookmarksRecyclerView;
            Intrinsics.checkNotNullParameter(recyclerView2, "");
            recyclerView2.setVisibility(View.GONE);
        } else {
            hideProgress();
            RecyclerView recyclerView3 = binding.bookmarksRecyclerView;
            Intrinsics.checkNotNullParameter(recyclerView3, "");
            recyclerView3.setVisibility(View.VISIBLE);
            View root3 = binding.emptyDataLayout.getRoot();
            Intrinsics.checkNotNullParameter(root3, "");
            root3.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so that the swipe callback in this package can open the dialog.
     */
    final void showDeleteBookmarkConfirmation() {
        final BaseBookmarksFragment baseBookmarksFragment = this;
        // On OK the subclass deletes first, and then the full refresh and the visibility check see
        // the list it leaves behind.
        new MaterialAlertDialogBuilder(requireContext()).setMessage((CharSequence) getString(R.string.bookmarks_delete_confirmation)).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            baseBookmarksFragment.deleteBookmark();
            baseBookmarksFragment.getBookmarksAdapter().notifyDataSetChanged();
            baseBookmarksFragment.updateBookmarksVisibility();
        }).setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> baseBookmarksFragment.getBookmarksAdapter().notifyItemChanged(baseBookmarksFragment.toDeletePosition)).setOnCancelListener(dialogInterface -> baseBookmarksFragment.getBookmarksAdapter().notifyItemChanged(baseBookmarksFragment.toDeletePosition)).create().show();
    }

    /**
     * Progress is an overlay layer toggled through its root view's visibility.
     */
    protected final void showProgress() {
        View frameLayout = ((FragmentBookmarksBinding) getBinding()).overlayProgressLayout.rootView;
        Intrinsics.checkNotNullParameter(frameLayout, "");
        frameLayout.setVisibility(View.VISIBLE);
    }

    protected final void hideProgress() {
        View frameLayout = ((FragmentBookmarksBinding) getBinding()).overlayProgressLayout.rootView;
        Intrinsics.checkNotNullParameter(frameLayout, "");
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Runs only after the user confirms. The adapter refresh and updateBookmarksVisibility follow
     * it.
     */
    protected abstract void deleteBookmark();
}
