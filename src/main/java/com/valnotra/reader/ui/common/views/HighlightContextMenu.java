/*
 * Shows the highlight menu on top of ReaderBaseContextMenu. setupView runs the base setup, then
 * binds ten controls (color, copy, tag, note, search, dictionary, translate, web, share, delete),
 * each to one listener callback. Six items are kept in fields. Five of these let callers toggle
 * the search, dictionary, translate, web and share items, and scrollStep measures the copy item.
 * No handler here dismisses the menu, so a tap leaves it open as far as this class goes.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.ui.common.R;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightContextMenu extends ReaderBaseContextMenu {
    /**
     * These item fields are null until setupView assigns them; the visibility setters and
     * scrollStep depend on that having happened.
     */
    private ContextMenuItem copyItem;
    private ContextMenuItem dictionaryItem;
    private OnMenuItemClickListener onMenuItemClickListener;
    private ContextMenuItem searchItem;
    private ContextMenuItem shareItem;
    private ContextMenuItem translateItem;
    private ContextMenuItem webItem;

    /**
     * One callback per bound control; a callback is skipped silently when no listener is set.
     */
    public interface OnMenuItemClickListener {
        void onCopyClicked();

        void onDeleteClicked();

        void onDictionaryClicked();

        void onNoteClicked();

        void onSearchClicked();

        void onShareClicked();

        void onTagClicked();

        void onTranslateClicked();

        void onUpdateColorClicked();

        void onWebClicked();
    }

    public HighlightContextMenu(Context context) {
        super(context, R.layout.view_highlights_context_menu);
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public final void setupView() {
        super.setupView();
        View contentView = getContentView();
        // The color control is looked up as a plain View, not a ContextMenuItem, so any view type
        // with that id works.
        contentView.findViewById(R.id.update_color_button).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onUpdateColorClicked();
            }
        });
        // The layout must contain this id, since the next line dereferences the result; the field
        // is kept for scrollStep's measurement.
        this.copyItem = (ContextMenuItem) contentView.findViewById(R.id.copy_item);
        this.copyItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onCopyClicked();
            }
        });
        ((ContextMenuItem) contentView.findViewById(R.id.tag_item)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onTagClicked();
            }
        });
        ((ContextMenuItem) contentView.findViewById(R.id.note_item)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onNoteClicked();
            }
        });
        this.searchItem = (ContextMenuItem) contentView.findViewById(R.id.search_item);
        this.searchItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onSearchClicked();
            }
        });
        this.dictionaryItem = (ContextMenuItem) contentView.findViewById(R.id.dictionary_item);
        this.dictionaryItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onDictionaryClicked();
            }
        });
        this.translateItem = (ContextMenuItem) contentView.findViewById(R.id.translate_item);
        this.translateItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onTranslateClicked();
            }
        });
        this.webItem = (ContextMenuItem) contentView.findViewById(R.id.web_item);
        this.webItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onWebClicked();
            }
        });
        this.shareItem = (ContextMenuItem) contentView.findViewById(R.id.share_item);
        this.shareItem.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onShareClicked();
            }
        });
        ((ContextMenuItem) contentView.findViewById(R.id.delete_item)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onDeleteClicked();
            }
        });
    }

    /**
     * Returns the copy item's measured width as the scroll distance, taking one item's width as
     * one step. The content view is measured first, but that result is not used. checkNotNull
     * throws if setupView has not yet stored copyItem.
     */
    @Override // com.valnotra.reader.ui.common.views.ReaderBaseContextMenu
    public final int scrollStep() {
        View contentView = getContentView();
        measuredSize(contentView);
        ContextMenuItem contextMenuItem = this.copyItem;
        Intrinsics.checkNotNull(contextMenuItem);
        return measuredSize(contextMenuItem).getWidth();
    }

    /**
     * Each visibility setter uses GONE rather than INVISIBLE, so a hidden item takes no space.
     * Before setupView the field is null and the call does nothing.
     */
    public final void setSearchVisibility(boolean visible) {
        View view = this.searchItem;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setDictionaryVisibility(boolean visible) {
        View view = this.dictionaryItem;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setTranslateVisibility(boolean visible) {
        View view = this.translateItem;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setWebVisibility(boolean visible) {
        View view = this.webItem;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setShareVisibility(boolean visible) {
        View view = this.shareItem;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
