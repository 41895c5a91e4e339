/*
 * RecyclerView adapter that shows bookmarks as rows holding a chapter name and an optional
 * progress label. Subclasses supply the label through calculateProgress, and a click on a row goes
 * to the listener passed in. The list and the theme colours are swapped in by updateAll and
 * setThemeColors, and each swap triggers a full rebind. removeAt drops a single row.
 */
package com.valnotra.reader.ui.common.contents.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.BookPosition;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import o.ItemClickListener;

public abstract class BaseBookmarksAdapter extends RecyclerView.Adapter<BaseBookmarksAdapter.ViewHolder> {
    /**
     * Starts empty. updateAll replaces it with the caller's own list object, not a copy.
     */
    private ArrayList<BookBookmark> bookmarks;
    private final ItemClickListener<BookBookmark> onClickListener;
    /**
     * Null until setThemeColors is called, and bind keeps the layout's text colours while it stays
     * null.
     */
    private ReaderThemeColors themeColors;

    /**
     * Returns the label text, or null to hide the position view. bind calls it twice for each row.
     */
    public abstract String calculateProgress(BookPosition bookPosition);

    public final ReaderThemeColors getThemeColors() {
        return this.themeColors;
    }

    public final void setThemeColors(ReaderThemeColors readerThemeColors) {
        this.themeColors = readerThemeColors;
        // Rebinds every row so the new colours reach all visible items.
        notifyDataSetChanged();
    }

    public final void updateAll(ArrayList<BookBookmark> bookmarks) {
        Intrinsics.checkNotNullParameter(bookmarks, "");
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and size minus 1, or the list throws. Only that row is animated
     * out.
     */
    public final void removeAt(int position) {
        this.bookmarks.remove(position);
        notifyItemRemoved(position);
    }

    public BaseBookmarksAdapter(ItemClickListener<BookBookmark> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "");
        this.onClickListener = onItemClickListener;
        this.bookmarks = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bookmark, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "");
        return new ViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "");
        BookBookmark bookBookmark = this.bookmarks.get(i);
        Intrinsics.checkNotNullExpressionValue(bookBookmark, "");
        viewHolder.bind(bookBookmark);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.bookmarks.size();
    }

    /**
     * Inner, not static, so bind can reach the adapter's listener, colours and calculateProgress.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;
        private final TextView positionTextView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "");
            View findViewById = view.findViewById(R.id.name_text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "");
            this.nameTextView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.position_text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "");
            this.positionTextView = (TextView) findViewById2;
        }

        public final void bind(final BookBookmark bookBookmark) {
            Intrinsics.checkNotNullParameter(bookBookmark, "");
            final BaseBookmarksAdapter adapter = BaseBookmarksAdapter.this;
            this.nameTextView.setText(bookBookmark.getChapterName());
            // A null label hides the position view. Otherwise the view is shown and the label is
            // computed again for its text.
            if (adapter.calculateProgress(bookBookmark) != null) {
                TextView textView = this.positionTextView;
                Intrinsics.checkNotNullParameter(textView, "");
                textView.setVisibility(View.VISIBLE);
                this.positionTextView.setText(adapter.calculateProgress(bookBookmark));
            } else {
                TextView textView2 = this.positionTextView;
                Intrinsics.checkNotNullParameter(textView2, "");
                textView2.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled row reports the bookmark it
            // currently shows.
            this.itemView.setOnClickListener(view -> adapter.onClickListener.onItemClicked(bookBookmark));
            ReaderThemeColors themeColors = adapter.getThemeColors();
            // When no theme is set the text colours are left untouched, and a recycled row keeps
            // the colours it already had.
            if (themeColors != null) {
                Number valueOf = Integer.valueOf(themeColors.getItemsColor());
                int intValue = valueOf.intValue();
                this.nameTextView.setTextColor(intValue);
                // Both lines use the same items colour.
                this.positionTextView.setTextColor(valueOf.intValue());
            }
        }
    }
}
