/*
 * Lists table-of-contents entries in a RecyclerView, one row per TocItem; each row's layout,
 * indent and highlight come from the item and from fields the adapter shares with all its rows.
 * updateTocItems swaps in a new list and current index, and setThemeColors swaps in new colors;
 * both call notifyDataSetChanged so every visible row is rebound. onCreateViewHolder picks one of
 * two holder kinds by view type. BaseViewHolder.bind then sets the label, click callback, text
 * color and left padding for each row.
 */
package com.valnotra.reader.ui.common.contents.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.TocItem;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.ItemTocDepth1Binding;
import com.valnotra.reader.ui.common.databinding.ItemTocDepthOtherBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ItemClickListener;

public final class TocAdapter extends RecyclerView.Adapter<TocAdapter.BaseViewHolder> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int DEPTH_1_ITEM_TYPE = 0;
    /**
     * Position of the entry drawn in the primary color; each holder compares its adapter position
     * with this value during bind.
     */
    private int currentIndex;
    private final ItemClickListener<TocItem> onClickListener;
    /**
     * Null until setThemeColors is called; while it is null, bind falls back to the text3 color
     * for ordinary rows.
     */
    private ReaderThemeColors themeColors;
    /**
     * Starts as an empty list, so getItemCount returns 0 until updateTocItems runs.
     */
    private List<? extends TocItem> tocItems = (List) (new ArrayList());

    public TocAdapter(ItemClickListener<TocItem> onClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onClickListener, "");
        this.onClickListener = onClickListener;
    }

    public final ReaderThemeColors getThemeColors() {
        return this.themeColors;
    }

    public final void setThemeColors(ReaderThemeColors value) {
        this.themeColors = value;
        this.notifyDataSetChanged();
    }

    public final void updateTocItems(List<? extends TocItem> tocItems, int currentIndex) {
        Intrinsics.checkNotNullParameter(tocItems, "");
        this.currentIndex = currentIndex;
        // The list is stored by reference, so later changes to the caller's list show up at the
        // next rebind.
        this.tocItems = tocItems;
        this.notifyDataSetChanged();
    }

    @Override
    public final TocAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "");
        TocAdapter.BaseViewHolder viewHolder;
        // The view type is the item's depth, so depth 0 gets the depth-1 layout and every other
        // depth, whether 1, 2 or more, shares the second layout.
        if (viewType == 0) {
            ItemTocDepth1Binding depth1Binding = ItemTocDepth1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(depth1Binding, "");
            viewHolder = (TocAdapter.BaseViewHolder) (new TocAdapter.Depth1ViewHolder(depth1Binding));
        } else {
            ItemTocDepthOtherBinding depthOtherBinding = ItemTocDepthOtherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(depthOtherBinding, "");
            viewHolder = (TocAdapter.BaseViewHolder) (new TocAdapter.DepthOtherViewHolder(depthOtherBinding));
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(TocAdapter.BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "");
        holder.bind((TocItem) this.tocItems.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.tocItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((TocItem) this.tocItems.get(position)).getDepth();
    }

    /**
     * Inner rather than static, so every holder reads the enclosing adapter's currentIndex,
     * themeColors and click listener.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelTextView;

        public BaseViewHolder(View itemView, TextView labelTextView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "");
            Intrinsics.checkNotNullParameter(labelTextView, "");
            this.labelTextView = labelTextView;
        }

        /**
         * Sets the label, click callback, text color and left indent for one item. The indent is
         * toc_depth_other_margin times the depth: with a 16px margin, depth 0 gets no padding and
         * depth 2 gets 32px. Top, right and bottom padding are reset to 0.
         */
        public final void bind(TocItem tocItem) {
            Intrinsics.checkNotNullParameter(tocItem, "");
            TocAdapter adapter = TocAdapter.this;
            this.labelTextView.setText(tocItem.getLabel());
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            this.itemView.setOnClickListener((v) -> adapter.onClickListener.onItemClicked(tocItem));
            TextView label = this.labelTextView;
            int textColor;
            // Only the row whose adapter position equals currentIndex gets colorPrimary. For
            // example, with currentIndex 3 only the fourth row is highlighted, and it drops back
            // to the normal color when a rebind moves the index.
            if (this.getAdapterPosition() == adapter.currentIndex) {
                Context context = this.labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "");
                int colorPrimary = R.color.colorPrimary;
                Intrinsics.checkNotNullParameter(context, "");
                textColor = ContextCompat.getColor(context, colorPrimary);
            } else {
                ReaderThemeColors themeColors = adapter.getThemeColors();
                if (themeColors != null) {
                    textColor = themeColors.getItemsColor();
                } else {
                    textColor = ContextCompat.getColor(this.labelTextView.getContext(), R.color.text3);
                }
            }

            label.setTextColor(textColor);
            // Indent the item according to its nesting depth
            this.itemView.setPadding(this.itemView.getResources().getDimensionPixelOffset(R.dimen.toc_depth_other_margin) * tocItem.getDepth(), 0, 0, 0);
        }
    }

    /**
     * Has no members of its own; it only gives the static Companion field a type.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    final class Depth1ViewHolder extends TocAdapter.BaseViewHolder {
        public Depth1ViewHolder(ItemTocDepth1Binding binding) {
            // Java requires the super call first, so the root and label reach BaseViewHolder
            // before the null checks below run.
            super(binding.getRoot(), binding.labelTextView);
            Intrinsics.checkNotNullParameter(binding, "");
            View root = (View)binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "");
            TextView labelTextView = binding.labelTextView;
            Intrinsics.checkNotNullExpressionValue(labelTextView, "");
        }
    }

    final class DepthOtherViewHolder extends TocAdapter.BaseViewHolder {
        public DepthOtherViewHolder(ItemTocDepthOtherBinding binding) {
            // Wired the same way as Depth1ViewHolder, but built from the layout used for every
            // depth other than 0.
            super(binding.getRoot(), binding.labelTextView);
            Intrinsics.checkNotNullParameter(binding, "");
            View root = (View)binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "");
            TextView labelTextView = binding.labelTextView;
            Intrinsics.checkNotNullExpressionValue(labelTextView, "");
        }
    }
}
