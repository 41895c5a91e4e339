/*
 * Shows a popup listing highlight export formats. addExportFormats rebuilds the formats container
 * from a list, inflating one text row per format. Tapping a row passes that format to the optional
 * listener and closes the popup. setupView binds nothing, so rows exist only after
 * addExportFormats has been called.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.reader.ui.common.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import o.ContextMenuPopup;

public final class HighlightExportContextMenu extends ContextMenuPopup {
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onExportFormatClicked(BookHighlightExportFormat p0);
    }

    public HighlightExportContextMenu(Context context) {
        super(context, R.layout.view_highlights_export_context_menu);
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public final void setupView() {
    }

    public final void addExportFormats(List<BookHighlightExportFormat> formats) {
        LinearLayout linearLayout = (LinearLayout) getContentView().findViewById(R.id.formats_layout);
        // Clearing first means repeated calls replace the rows instead of appending duplicates; an
        // empty list leaves the container empty.
        linearLayout.removeAllViews();
        Iterator<BookHighlightExportFormat> it = formats.iterator();
        while (it.hasNext()) {
            BookHighlightExportFormat next = it.next();
            // Throws if the layout has no formats_layout, since findViewById would have returned
            // null.
            Intrinsics.checkNotNull(linearLayout);
            addExportFormat(linearLayout, next);
        }
    }

    private final void addExportFormat(LinearLayout layout, final BookHighlightExportFormat format) {
        LayoutInflater from = LayoutInflater.from(layout.getContext());
        // With attachToRoot false the container's layout params are applied without attaching, and
        // the row is added explicitly below. The item layout's root must be a TextView for the
        // cast.
        View inflate = from.inflate(R.layout.item_highlight_export_format, (ViewGroup) layout, false);
        TextView textView = (TextView) inflate;
        textView.setText((CharSequence) format.getName());
        // format is captured per row, so each click reports its own format and then dismisses even
        // without a listener.
        textView.setOnClickListener(view -> {
            OnMenuItemClickListener listener = this.onMenuItemClickListener;
            if (listener != null) {
                listener.onExportFormatClicked(format);
            }
            dismiss();
        });
        layout.addView(textView);
    }
}
