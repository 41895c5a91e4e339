/*
 * Shows a popup, built by ContextMenuPopup from the highlight-action layout, with four text
 * actions: edit tags, share, copy and delete. setupView binds a click handler to each one. Each
 * handler forwards to the optional listener and then closes the popup. The listener is read at
 * click time, so it can be set before or after setupView.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import o.ContextMenuPopup;

public final class HighlightActionContextMenu extends ContextMenuPopup {
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * One callback per action; each is invoked, when a listener is set, just before the popup is
     * dismissed.
     */
    public interface OnMenuItemClickListener {
        void onHighlightCopyClicked();

        void onHighlightDeleteClicked();

        void onHighlightEditTagsClicked();

        void onHighlightShareClicked();
    }

    public HighlightActionContextMenu(Context context) {
        super(context, R.layout.view_highlights_action_context_menu);
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public final void setupView() {
        View contentView = getContentView();
        ((TextView) contentView.findViewById(R.id.edit_tags_text_view)).setOnClickListener(view -> {
            // The field is read on every click, so replacing the listener later takes effect
            // without running setupView again.
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onHighlightEditTagsClicked();
            }
            // The popup is dismissed whether or not a listener is set, so a tap on any action
            // closes it.
            dismiss();
        });
        ((TextView) contentView.findViewById(R.id.share_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onHighlightShareClicked();
            }
            dismiss();
        });
        ((TextView) contentView.findViewById(R.id.copy_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onHighlightCopyClicked();
            }
            dismiss();
        });
        ((TextView) contentView.findViewById(R.id.delete_text_view)).setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onHighlightDeleteClicked();
            }
            dismiss();
        });
    }
}
