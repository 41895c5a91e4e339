/*
 * Shows MenuItem values as icon-and-title rows and keeps one row highlighted by its position. Each
 * row's click handler is set when its holder is built. It looks up the clicked item, moves the
 * highlight through updateSelection, then passes the item to the listener. Binding compares each
 * holder's position with selectedPosition to pick the checked or plain look, so a move only needs
 * the old and new rows rebound. The item list is kept by reference.
 */
package com.valnotra.android.reader.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.common.base.MenuItem;

import java.util.ArrayList;

import com.valnotra.android.reader.databinding.ItemMenuBinding;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MenuItem> items;
    /**
     * Adapter position of the highlighted row; it is set by the constructor and changed only by
     * updateSelection.
     */
    private int selectedPosition;
    private boolean showFlag;

    /**
     * Receives every clicked item, HELP and SETTINGS included, after the selection step has run.
     */
    final MenuItemClickListener listener;

    public MenuAdapter(final ArrayList<MenuItem> items, final int selectedPosition, final MenuItemClickListener listener) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ItemMenuBinding binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MenuItem menuItem = items.get(position);
        final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        final ItemMenuBinding binding = menuViewHolder.binding;
        binding.title.setText(menuItem.nameResId);
        binding.icon.setImageResource(menuItem.iconResId);
        // Both branches set the tint and the checked state, because a recycled holder keeps
        // whatever look the last row it showed left on it.
        if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
            final ImageView icon = binding.icon;
            final Context context = binding.icon.getContext();
            icon.setColorFilter(ContextCompat.getColor(context, R.color.menuItemIconChecked));
            binding.title.setChecked(true);
        } else {
            final ImageView icon = binding.icon;
            final Context context = binding.icon.getContext();
            icon.setColorFilter(ContextCompat.getColor(context, R.color.menuItemIcon));
            binding.title.setChecked(false);
        }
    }

    /**
     * HELP and SETTINGS leave the highlight where it is. Any other item moves it, and a move from
     * 2 to 5 rebinds rows 2 and 5, so row 2 loses the checked look and row 5 gains it. Clicking
     * the already selected row notifies that same position twice.
     */
    private void updateSelection(final MenuItem menuItem, final int selectedPosition) {
        // Help and settings items leave the current selection unchanged
        switch (menuItem) {
            case HELP:
            case SETTINGS:
                break;
            default: {
                final int previousSelectedPosition = this.selectedPosition;
                this.selectedPosition = selectedPosition;
                notifyItemChanged(previousSelectedPosition);
                notifyItemChanged(this.selectedPosition);
                break;
            }
        }
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        final ItemMenuBinding binding;

        public MenuViewHolder(final ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // The position is read when the click happens, not captured at bind, so it still
                // matches the row after rows have shifted.
                final MenuItem menuItem = items.get(getAbsoluteAdapterPosition());
                updateSelection(menuItem, getAbsoluteAdapterPosition());
                listener.onMenuItemClicked(menuItem);
            });
        }

    }

}
