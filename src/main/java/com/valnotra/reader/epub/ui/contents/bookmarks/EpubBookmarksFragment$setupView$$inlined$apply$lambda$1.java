/*
 * Handles a swipe on a bookmark row by storing the row's adapter position in the fragment's
 * toDeletePosition and opening the delete confirmation dialog, which reads that position later. It
 * deletes nothing itself; the dialog's buttons decide between deleting and restoring the row.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.views.SwipeToDeleteCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public final class EpubBookmarksFragment$setupView$$inlined$apply$lambda$1 extends SwipeToDeleteCallback {
    final EpubBookmarksFragment fragment;

    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        fragment.toDeletePosition = viewHolder.getAdapterPosition();
        fragment.showDeleteBookmarkConfirmation();
    }

    EpubBookmarksFragment$setupView$$inlined$apply$lambda$1(Context context, EpubBookmarksFragment fragment) {
        super(context);
        this.fragment = fragment;
    }
}
