package com.valnotra.reader.ui.common.contents.highlights;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.HighlightSortContextMenu;

import o.HighlightSortType;
import o.accessgetBookshelfViewModel;

/**
 * Maps sort types to their menu label and shows the sort menu, forwarding the picked type to the
 * listener.
 */
public final class HighlightSortManager {
    private final OnHighlightSortTypeChangeListener onHighlightSortTypeChangeListener;

    public HighlightSortManager(OnHighlightSortTypeChangeListener onHighlightSortTypeChangeListener) {
        accessgetBookshelfViewModel.onTransact(onHighlightSortTypeChangeListener, "");
        this.onHighlightSortTypeChangeListener = onHighlightSortTypeChangeListener;
    }

    /**
     * Ascending and descending share one label. Any other type falls back to the date label.
     */
    public final int currentSortName(HighlightSortType highlightSortType) {
        accessgetBookshelfViewModel.onTransact(highlightSortType, "");
        switch (highlightSortType) {
            case PROGRESS_ASC:
            case PROGRESS_DESC:
                return R.string.highlights_context_menu_sort_progress;
            case DATE_ASC:
            case DATE_DESC:
                return R.string.highlights_context_menu_sort_date;
            default:
                return R.string.highlights_context_menu_sort_date;
        }
    }

    public final void showContextMenu(View view, HighlightSortType highlightSortType) {
        accessgetBookshelfViewModel.onTransact(view, "");
        accessgetBookshelfViewModel.onTransact(highlightSortType, "");
        Context context = view.getContext();
        accessgetBookshelfViewModel.e1(context, "");
        HighlightSortContextMenu highlightSortContextMenu = new HighlightSortContextMenu(context);
        // The picked type is passed on unchanged. This class keeps no current type, so callers
        // must pass the new one on the next showContextMenu.
        highlightSortContextMenu.setOnMenuItemClickListener(new HighlightSortContextMenu.OnMenuItemClickListener() {
            @Override
            public final void onSortTypeClicked(HighlightSortType sortType) {
                accessgetBookshelfViewModel.onTransact(sortType, "");
                HighlightSortManager.this.onHighlightSortTypeChangeListener.onBookSortTypeChange(sortType);
            }
        });
        // The current type is marked before the menu is shown.
        highlightSortContextMenu.updateCurrent(highlightSortType);
        highlightSortContextMenu.showAtTopOrBottom(view);
    }
}
