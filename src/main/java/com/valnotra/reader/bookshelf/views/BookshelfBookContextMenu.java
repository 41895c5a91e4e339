/*
 * A concrete book action menu that keeps the base layout, entries and click handling unchanged,
 * adding only a non-null check on the context.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


public final class BookshelfBookContextMenu extends BookshelfBookBaseContextMenu {
    public static final int $stable = 8;

    public BookshelfBookContextMenu(Context context) {
        super(checkContext(context));
    }

    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }
}
