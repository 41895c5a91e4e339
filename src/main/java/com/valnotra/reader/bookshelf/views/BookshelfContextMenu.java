/*
 * Shows a bookshelf's context menu and decides, from the assigned bookshelf, whether its add entry
 * appears. Each setBookshelf call re-runs updateViews. For a smart shelf, updateViews hides the
 * add entry; otherwise it wires the entry to the base menu's listener and shows it.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;


public final class BookshelfContextMenu extends BookshelfBaseContextMenu {
    public static final int $stable = 8;

    /**
     * Null until setBookshelf is called; a null shelf is treated like a non-smart one, so the add
     * entry stays visible.
     */
    private Bookshelf bookshelf;

    public BookshelfContextMenu(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public final Bookshelf getBookshelf() {
        return this.bookshelf;
    }

    public final void setBookshelf(Bookshelf bookshelf) {
        this.bookshelf = bookshelf;
        updateViews();
    }

    private final void updateViews() {
        View contentView = getContentView();
        Bookshelf bookshelf = this.bookshelf;
        // Comparing with Boolean.TRUE via areEqual makes a null getSmart() count as not smart
        // instead of failing on unboxing.
        if (bookshelf != null && Intrinsics.areEqual(Boolean.TRUE, bookshelf.getSmart())) {
            View addTextView = contentView.findViewById(R.id.add_text_view);
            Intrinsics.checkNotNullExpressionValue(addTextView, "");
            addTextView.setVisibility(View.GONE);
        } else {
            final BookshelfContextMenu bookshelfContextMenu = this;
            ((TextView) contentView.findViewById(R.id.add_text_view)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The listener is looked up at tap time, so one set after setBookshelf still
                    // gets the add tap; with none, the menu just closes.
                    BookshelfBaseContextMenu.OnMenuItemClickListener onMenuItemClickListener = BookshelfContextMenu.this.getOnMenuItemClickListener();
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onAddClicked();
                    }
                    bookshelfContextMenu.dismiss();
                }
            });
            View addTextView = contentView.findViewById(R.id.add_text_view);
            Intrinsics.checkNotNullExpressionValue(addTextView, "");
            addTextView.setVisibility(View.VISIBLE);
        }
    }
}
