/*
 * Maps a highlight sort type to the label of its sort field and opens the sort popup. The user's
 * choice goes to the listener given to the constructor. Each showContextMenu call builds a new
 * HighlightSortContextMenu, passes the current type to it, and anchors it to the given view above
 * or below.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.HighlightSortContextMenu;

import com.valnotra.common.model.BookHighlightSortType;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightSortManager {
    private final OnHighlightSortTypeChangeListener onHighlightSortTypeChangeListener;

    public HighlightSortManager(OnHighlightSortTypeChangeListener onHighlightSortTypeChangeListener) {
        Intrinsics.checkNotNullParameter(onHighlightSortTypeChangeListener, "");
        this.onHighlightSortTypeChangeListener = onHighlightSortTypeChangeListener;
    }

    /**
     * Sort direction is ignored. Both progress types return the progress label, while both date
     * types, and any other value, return the date label.
     */
    public final int currentSortName(BookHighlightSortType highlightSortType) {
        Intrinsics.checkNotNullParameter(highlightSortType, "");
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

    public final void showContextMenu(View view, BookHighlightSortType highlightSortType) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(highlightSortType, "");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        HighlightSortContextMenu highlightSortContextMenu = new HighlightSortContextMenu(context);
        // The listener is attached before the menu is shown. The chosen type is forwarded
        // unchanged, with no comparison against highlightSortType here.
        highlightSortContextMenu.setOnMenuItemClickListener(new HighlightSortContextMenu.OnMenuItemClickListener() {
            @Override
            public final void onSortTypeClicked(BookHighlightSortType sortType) {
                Intrinsics.checkNotNullParameter(sortType, "");
                HighlightSortManager.this.onHighlightSortTypeChangeListener.onBookSortTypeChange(sortType);
            }
        });
        // Passes the active type to the menu before it is displayed.
        highlightSortContextMenu.updateCurrent(highlightSortType);
        highlightSortContextMenu.showAtTopOrBottom(view);
    }
}
