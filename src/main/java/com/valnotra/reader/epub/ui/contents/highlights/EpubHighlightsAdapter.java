/*
 * Feeds a RecyclerView with one row per EpubHighlight, each row showing the highlight's quote and
 * passing taps to the listener given at construction. The adapter keeps the list reference it
 * receives and removes from it in place, so the caller's list and the adapter's stay the same
 * object until updateAll swaps it. Theme colors are optional state read by every bind. Setting
 * them redraws all rows, and without them each row falls back to the text colors its layout was
 * inflated with.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.ui.R;

import java.util.ArrayList;

import o.Checks;
import o.ItemClickListener;
import o.ThemeColors;

public final class EpubHighlightsAdapter extends RecyclerView.Adapter<EpubHighlightsAdapter.ViewHolder> {
   /**
    * Null until setThemeColors is called, and bind treats null as a request for the layout's
    * default colors.
    */
   private ThemeColors themeColors;
   private ArrayList<EpubHighlight> highlights;
   final ItemClickListener<EpubHighlight> onClickListener;

   public final ThemeColors getThemeColors() {
      return this.themeColors;
   }

   public final void setThemeColors(ThemeColors themeColors) {
      this.themeColors = themeColors;
      this.notifyDataSetChanged();
   }

   /**
    * Swaps the reference rather than copying it, then refreshes every row because any position may
    * have changed.
    */
   public final void updateAll(ArrayList<EpubHighlight> highlights) {
      Checks.checkParameterIsNotNull(highlights, "highlights");
      this.highlights = highlights;
      this.notifyDataSetChanged();
   }

   /**
    * Removes from the backing list and animates only that row; position must lie in 0..size-1 or
    * ArrayList throws IndexOutOfBoundsException.
    */
   public final void removeAt(int position) {
      this.highlights.remove(position);
      this.notifyItemRemoved(position);
   }

   @Override
   public final EpubHighlightsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Checks.checkParameterIsNotNull(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layoutId = R.layout.item_epub_highlight;
      // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
      // still lets the row's layout params resolve.
      View view = inflater.inflate(layoutId, parent, false);
      Checks.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026highlight, parent, false)");
      return new ViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(ViewHolder viewHolder, int position) {
      Checks.checkParameterIsNotNull(viewHolder, "viewHolder");
      Object highlight = this.highlights.get(position);
      Checks.checkExpressionValueIsNotNull(highlight, "highlights[position]");
      viewHolder.bind((EpubHighlight)highlight);
   }

   @Override
   public final int getItemCount() {
      return this.highlights.size();
   }

   public EpubHighlightsAdapter(ArrayList<EpubHighlight> highlights, ItemClickListener<EpubHighlight> onClickListener) {
      super();
      Checks.checkParameterIsNotNull(highlights, "highlights");
      Checks.checkParameterIsNotNull(onClickListener, "onClickListener");
      this.highlights = highlights;
      this.onClickListener = onClickListener;
   }

   public final class ViewHolder extends RecyclerView.ViewHolder {
      private final TextView nameTextView;
      private final ColorStateList defaultTextColors;

      public final void bind(final EpubHighlight highlight) {
         Checks.checkParameterIsNotNull(highlight, "highlight");
         this.nameTextView.setText((CharSequence)highlight.getQuote());
         // A fresh listener on each bind captures this row's highlight, so a recycled view reports
         // the highlight it currently shows.
         this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               EpubHighlightsAdapter.this.onClickListener.onItemClicked(highlight);
            }
         }));
         TextView nameTextView = this.nameTextView;
         ThemeColors themeColors = EpubHighlightsAdapter.this.getThemeColors();
         Number textColor;
         if (themeColors != null) {
            textColor = themeColors.textColor;
         } else {
            textColor = null;
         }

         // Without theme colors the text color falls back to the layout's default colors
         if (textColor != null) {
            nameTextView.setTextColor(textColor.intValue());
         } else {
            // Resets the colors explicitly because a recycled view may still carry a themed color
            // from an earlier bind.
            nameTextView.setTextColor(this.defaultTextColors);
         }
      }

      public ViewHolder(View itemView) {
         super(itemView);
         Checks.checkParameterIsNotNull(itemView, "itemView");
         View view = itemView.findViewById(R.id.name_text_view);
         Checks.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.name_text_view)");
         this.nameTextView = (TextView)view;
         // Read once at creation, before any theme color is applied, so it holds the layout's own
         // colors.
         this.defaultTextColors = this.nameTextView.getTextColors();
      }
   }
}
