/*
 * Supplies sorting for the series shelf through the SortManager interface. showContextMenu builds
 * a fresh series sort popup each time, marks the current sort, shows it anchored at the given
 * view, and reports the picked type to the listener. currentSortName maps a sort type to the
 * string resource used as the sort row label.
 */
package com.valnotra.reader.bookshelf.series;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.sort.SortManager;
import com.valnotra.reader.bookshelf.views.BookshelfSeriesSortContextMenu;
import com.valnotra.reader.domain.model.series.SeriesSortType;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesSortManager implements SortManager<SeriesSortType> {
    public static final int $stable = 8;
    private final OnBookshelfSeriesSortChangeListener onSeriesSortChangeListener;

    public SeriesSortManager(OnBookshelfSeriesSortChangeListener onSeriesSortChangeListener) {
        Intrinsics.checkNotNullParameter(onSeriesSortChangeListener, "");
        this.onSeriesSortChangeListener = onSeriesSortChangeListener;
    }

    @Override
    public final void showContextMenu(View view, SeriesSortType currentSort) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(currentSort, "");
        // The popup is built from the anchor view's context, so it belongs to the same window as
        // the view that was tapped.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        BookshelfSeriesSortContextMenu bookshelfSeriesSortContextMenu = new BookshelfSeriesSortContextMenu(context);
        bookshelfSeriesSortContextMenu.setOnMenuItemClickListener(new BookshelfSeriesSortContextMenu.OnMenuItemClickListener() {

            @Override
            public void onSortTypeClicked(SeriesSortType seriesSortType) {
                Intrinsics.checkNotNullParameter(seriesSortType, "");
                // Picking an item only notifies the listener; this class neither applies the sort
                // nor remembers it, so the caller must pass the new currentSort next time.
                SeriesSortManager.this.onSeriesSortChangeListener.onSeriesSortTypeChanged(seriesSortType);
            }
        });
        // The current sort is marked before the menu is shown, so the open menu already highlights
        // it.
        bookshelfSeriesSortContextMenu.updateCurrent(currentSort);
        bookshelfSeriesSortContextMenu.showAtTopOrBottom(view);
    }

    @Override
    public final int currentSortName(SeriesSortType currentSort) {
        Intrinsics.checkNotNullParameter(currentSort, "");
        // Both title orders share the title label, and every other sort type falls to the date
        // label; for example, TITLE_DESC gives the title label.
        switch (currentSort) {
            case TITLE_ASC:
            case TITLE_DESC:
                return R.string.bookshelf_context_menu_sort_title;
            default:
                return R.string.bookshelf_context_menu_sort_date;
        }
    }
}
