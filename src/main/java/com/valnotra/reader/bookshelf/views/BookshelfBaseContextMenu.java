/*
 * A popup menu with add, update and delete entries, built from the layout passed to the
 * ContextMenuPopup constructor. setupView finds the three entries in the content view and wires
 * each click to the matching callback on the optional listener, then dismisses the popup. A tap
 * therefore closes the menu even when no listener is set. The listener field is read at click time
 * rather than at setup, so it can be set or replaced after setupView runs.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import o.ContextMenuPopup;

public abstract class BookshelfBaseContextMenu extends ContextMenuPopup {
    public static final int $stable = 8;
    /**
     * While this is null, taps only dismiss the popup.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onAddClicked();

        void onDeleteClicked();

        void onUpdateClicked();
    }

    public BookshelfBaseContextMenu(Context context) {
        super(checkContext(context), R.layout.view_bookshelf_context_menu);
    }

    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setupView() {
        // The content view must contain all three ids; if one is missing, findViewById returns
        // null and setOnClickListener throws.
        View contentView = getContentView();
        final BookshelfBaseContextMenu bookshelfBaseContextMenu = this;
        ((TextView) contentView.findViewById(R.id.add_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener onMenuItemClickListener = bookshelfBaseContextMenu.onMenuItemClickListener;
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onAddClicked();
            }
            // Dismissal happens after the callback returns, so the callback runs while the popup
            // is still showing.
            bookshelfBaseContextMenu.dismiss();
        });
        ((TextView) contentView.findViewById(R.id.update_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener onMenuItemClickListener = bookshelfBaseContextMenu.onMenuItemClickListener;
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onUpdateClicked();
            }
            bookshelfBaseContextMenu.dismiss();
        });
        ((TextView) contentView.findViewById(R.id.delete_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener onMenuItemClickListener = bookshelfBaseContextMenu.onMenuItemClickListener;
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onDeleteClicked();
            }
            bookshelfBaseContextMenu.dismiss();
        });
    }
}
