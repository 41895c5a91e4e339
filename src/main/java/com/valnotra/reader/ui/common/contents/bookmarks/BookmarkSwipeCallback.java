/*
 * Swipe handler for the bookmarks list that hands each swipe to the owning fragment, which then
 * runs the deletion flow.
 */
package com.valnotra.reader.ui.common.contents.bookmarks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.views.SwipeToDeleteCallback;

import kotlin.jvm.internal.Intrinsics;

// Swiping a bookmark remembers its position and asks the user to confirm the deletion.
public final class BookmarkSwipeCallback extends SwipeToDeleteCallback {
    /**
     * The fragment whose delete position and dialog this callback drives.
     */
    final BaseBookmarksFragment fragment;

    BookmarkSwipeCallback(BaseBookmarksFragment baseBookmarksFragment, Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        this.fragment = baseBookmarksFragment;
    }

    @Override // com.valnotra.reader.ui.common.views.SwipeToDeleteCallback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "");
        // Stored before the dialog opens because the dialog's handlers read it. getAdapterPosition
        // can be NO_POSITION (-1) if the row is no longer bound.
        this.fragment.setToDeletePosition(viewHolder.getAdapterPosition());
        this.fragment.showDeleteBookmarkConfirmation();
    }
}
