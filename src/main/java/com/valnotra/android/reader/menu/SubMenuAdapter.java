/*
 * Shows MenuItem values as icon-and-title rows with one row highlighted by position, and here
 * every click moves the highlight. A row's click handler is set when its holder is built. It reads
 * the row's current position, updates selectedPosition with change notices for the old and new
 * rows, then hands the item to the listener. Binding compares each holder's position with
 * selectedPosition to choose the checked or plain tint and title state.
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

import com.valnotra.android.reader.databinding.ItemSubmenuBinding;

public final class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MenuItem> items;
    private int selectedPosition;
    private boolean showFlag;

    final MenuItemClickListener listener;

    /**
     * The id argument is used directly as the starting selected position; if it matches no index
     * in items, no row starts checked.
     */
    public SubMenuAdapter(final ArrayList<MenuItem> items, final MenuItemClickListener listener, int id) {
        this.items = items;
        this.listener = listener;
        this.selectedPosition = id;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ItemSubmenuBinding binding = ItemSubmenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubMenuViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MenuItem menuItem = items.get(position);
        final SubMenuViewHolder menuViewHolder = (SubMenuViewHolder) holder;
        final ItemSubmenuBinding binding = menuViewHolder.binding;
        binding.title.setText(menuItem.nameResId);
        binding.icon.setImageResource(menuItem.iconResId);
        // Both branches reset tint and checked state, since a recycled holder otherwise keeps the
        // look of the last row it showed.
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
     * Notifies only the old and new positions, so just those two rows rebind; going from 0 to 3
     * unchecks row 0 and checks row 3.
     */
    private void updateSelection(final int selectedPosition) {
        final int previousSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public final class SubMenuViewHolder extends RecyclerView.ViewHolder {
        final ItemSubmenuBinding binding;

        public SubMenuViewHolder(final ItemSubmenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // Read at click time, so the position reflects rows that moved after binding.
                final MenuItem menuItem = items.get(getAbsoluteAdapterPosition());
                updateSelection(getAbsoluteAdapterPosition());
                listener.onMenuItemClicked(menuItem);
            });
        }

    }

}
