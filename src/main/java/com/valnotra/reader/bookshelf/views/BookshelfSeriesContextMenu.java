/*
 * Series context menu that adds nothing to its base menu beyond requiring a non-null context.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;


public final class BookshelfSeriesContextMenu extends BookshelfBaseContextMenu {
    public static final int $stable = 8;

    public BookshelfSeriesContextMenu(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
    }
}
