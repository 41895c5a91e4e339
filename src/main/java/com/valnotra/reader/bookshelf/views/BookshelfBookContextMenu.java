package com.valnotra.reader.bookshelf.views;

import android.content.Context;

import o.ParameterChecks;

/**
 * Concrete menu using the base book items unchanged.
 */
public final class BookshelfBookContextMenu extends BookshelfBookBaseContextMenu {
    public static final int $stable = 8;

    public BookshelfBookContextMenu(Context context) {
        super(checkContext(context));
    }

    private static final Context checkContext(Context context) {
        ParameterChecks.checkNotNullParameter(context, "");
        return context;
    }
}
