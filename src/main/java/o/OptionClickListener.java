/*
 * Click handler for one response option row. While the adapter still accepts clicks, it posts the
 * selection callback to the row's view, so the callback runs later rather than inside the click.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class OptionClickListener implements View.OnClickListener {
    final ResponseOptionsAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    final ResponseOptions.Option option;

    OptionClickListener(@NonNull final ResponseOptionsAdapter adapter, @NonNull final RecyclerView.ViewHolder holder, @NonNull final ResponseOptions.Option option) {
        this.adapter = adapter;
        this.holder = holder;
        this.option = option;
    }

    @Override
    public final void onClick(final View view) {
        if (ResponseOptionsAdapter.isEnabled(this.adapter)) {
            if (ResponseOptionsAdapter.getListener(this.adapter) != null) {
                this.holder.itemView.post((Runnable)new SelectRunnable(this));
            }
            // Runs even when no listener is set, so every later click is ignored until submitList
            // turns clicks back on.
            ResponseOptionsAdapter.disableClicks(this.adapter);
        }
    }
}
