/*
 * Shows a popup offering two sort keys for highlights, progress and date. updateCurrent records
 * the active sort type and appends an arrow to the matching label. Each label's click handler uses
 * the recorded type to choose the next type, passes it to the listener and dismisses. setupView
 * must run before updateCurrent, which writes to the two text view fields.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import o.ContextMenuPopup;
import com.valnotra.common.model.BookHighlightSortType;

public final class HighlightSortContextMenu extends ContextMenuPopup {
    private TextView dateTextView;
    /**
     * Null until updateCurrent is called; while null, either tap sends the descending type.
     */
    private BookHighlightSortType highlightSortType;
    private OnMenuItemClickListener onMenuItemClickListener;
    private TextView progressTextView;

    public interface OnMenuItemClickListener {
        void onSortTypeClicked(BookHighlightSortType sortType);
    }

    public HighlightSortContextMenu(Context context) {
        super(context, R.layout.view_highlights_sort_context_menu);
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
        this.progressTextView = (TextView) contentView.findViewById(R.id.progress_text_view);
        // Toggles the progress order, defaulting to descending
        this.progressTextView.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                // For example, with PROGRESS_DESC current a tap sends PROGRESS_ASC; with
                // PROGRESS_ASC, a date type or null it sends PROGRESS_DESC.
                listener.onSortTypeClicked(this.highlightSortType == BookHighlightSortType.PROGRESS_DESC
                        ? BookHighlightSortType.PROGRESS_ASC : BookHighlightSortType.PROGRESS_DESC);
            }
            dismiss();
        });
        this.dateTextView = (TextView) contentView.findViewById(R.id.date_text_view);
        // Toggles the date order, defaulting to descending
        this.dateTextView.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                // For example, with DATE_DESC current a tap sends DATE_ASC; with any other type,
                // or null, it sends DATE_DESC.
                listener.onSortTypeClicked(this.highlightSortType == BookHighlightSortType.DATE_DESC
                        ? BookHighlightSortType.DATE_ASC : BookHighlightSortType.DATE_DESC);
            }
            dismiss();
        });
    }

    public final void updateCurrent(BookHighlightSortType highlightSortType) {
        this.highlightSortType = highlightSortType;
        // The argument must be non-null, since a Java switch on a null enum throws. Only the label
        // matching the new type is changed; the other label keeps the text it had.
        switch (highlightSortType) {
            case PROGRESS_ASC:
                setIconAsc(this.progressTextView);
                return;
            case PROGRESS_DESC:
                setIconDesc(this.progressTextView);
                return;
            case DATE_ASC:
                setIconAsc(this.dateTextView);
                return;
            case DATE_DESC:
                setIconDesc(this.dateTextView);
                return;
            default:
                return;
        }
    }

    private final void setIconAsc(TextView textView) {
        // The arrow is appended to whatever text the label already shows, so the label must hold
        // its plain text before each call to get a single arrow.
        textView.setText(((Object) textView.getText()) + " ↑");
    }

    private final void setIconDesc(TextView textView) {
        textView.setText(((Object) textView.getText()) + " ↓");
    }
}
