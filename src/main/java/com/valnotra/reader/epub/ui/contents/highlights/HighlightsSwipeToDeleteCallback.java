/*
 * Turns a swipe on a highlights row into a delete request. It saves the row's adapter position on
 * the fragment, then asks the fragment to show its confirmation dialog.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.views.SwipeToDeleteCallback;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightsSwipeToDeleteCallback extends SwipeToDeleteCallback {
    final EpubHighlightsFragment this$0;

    HighlightsSwipeToDeleteCallback(Context context, EpubHighlightsFragment epubHighlightsFragment) {
        super(context);
        this.this$0 = epubHighlightsFragment;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Stored first, because the dialog's handlers read it later.
        this.this$0.toDeletePosition = viewHolder.getAdapterPosition();
        this.this$0.showDeleteHighlightConfirmation();
    }
}
