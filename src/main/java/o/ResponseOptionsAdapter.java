/*
 * Adapter for a row of response options; OptionDiffCallback compares the old and new item lists.
 * Each row click goes through OptionClickListener, which reads enabled and listener through the
 * static accessors, fires the listener at most once and then disables clicks. submitList turns
 * clicks back on and clears the selection. The selected item gets its own layout, and the layout
 * id is used directly as the view type.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

final class ResponseOptionsAdapter extends DiffListAdapter<ResponseOptions.Option, RecyclerView.ViewHolder> {
    /**
     * Compared by reference in getItemViewType; while it is null, no row uses the selected layout.
     */
    private ResponseOptions.Option selectedItem;
    private boolean enabled;
    OptionSelectedListener listener;

    ResponseOptionsAdapter() {
        super(new OptionDiffCallback());
        this.enabled = true;
        this.selectedItem = null;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Returns the layout resource id itself, and onCreateViewHolder inflates that id as the
        // view type.
        if (this.getItem(position) == this.selectedItem) {
            return zendesk.support.R.layout.zui_response_options_selected_option;
        }
        return zendesk.support.R.layout.zui_response_options_option;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // viewType is always one of the two layout ids from getItemViewType; a plain anonymous
        // ViewHolder is enough because binding finds the text view by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false)) {};
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((TextView)holder.itemView.findViewById(zendesk.support.R.id.zui_response_option_text)).setText((CharSequence)this.getItem(position).text);
        // A new listener is made on every bind, so it captures the option now at this position.
        holder.itemView.setOnClickListener((View.OnClickListener)new OptionClickListener(this, holder, this.getItem(position)));
    }

    @Override
    public final void submitList(@NonNull final List<ResponseOptions.Option> list) {
        super.submitList(list);
        // Each new list starts with clicks allowed and nothing selected.
        this.enabled = true;
        this.selectedItem = null;
    }

    final void select(@NonNull final ResponseOptions.Option option) {
        this.selectedItem = option;
        // Only the first item equal to option is refreshed, so its view type is worked out again.
        // If nothing matches, selectedItem still changes but no row is redrawn.
        for (int i = 0; i < this.getItemCount(); ++i) {
            if (this.getItem(i).equals((Object)option)) {
                this.notifyItemChanged(i);
                return;
            }
        }
    }

    static void disableClicks(final ResponseOptionsAdapter adapter) {
        adapter.enabled = false;
    }

    static OptionSelectedListener getListener(final ResponseOptionsAdapter adapter) {
        return adapter.listener;
    }

    static boolean isEnabled(final ResponseOptionsAdapter adapter) {
        return adapter.enabled;
    }

    /**
     * Both checks use Option.equals, so two items can never count as the same item with different
     * contents.
     */
    static final class OptionDiffCallback extends DiffCallbacks.ItemCallback {
        @Override
        public final boolean areItemsTheSame(final Object first, final Object second) {
            return ((ResponseOptions.Option)first).equals((ResponseOptions.Option)second);
        }

        @Override
        public final boolean areContentsTheSame(final Object first, final Object second) {
            return ((ResponseOptions.Option)first).equals((ResponseOptions.Option)second);
        }
    }
}
