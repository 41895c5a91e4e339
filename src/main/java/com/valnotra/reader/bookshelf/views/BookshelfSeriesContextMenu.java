package com.valnotra.reader.bookshelf.views;

import android.content.Context;

import common.Checks;

/**
 * Series menu with no behaviour of its own beyond the base menu.
 */
public final class BookshelfSeriesContextMenu extends BookshelfBaseContextMenu {
    public static final int $stable = 8;

    public BookshelfSeriesContextMenu(Context context) {
        super(context);
        Checks.checkNotNullParameter(context, "");
    }
}
