/*
 * Paging load-state adapter that renders one status row: a progress bar while loading, and an
 * error text when loading failed with a message. onCreateViewHolder inflates the row and wraps its
 * binding in a holder; onBindViewHolder sets both views from the given LoadState on every bind.
 */
package app;

import android.view.LayoutInflater;
import o.StatusBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NetworkStateAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "");
        Intrinsics.checkNotNullParameter(loadState, "");
        StatusBinding binding = StatusBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_state, parent, false));
        Intrinsics.checkNotNullExpressionValue(binding, "");
        return new NetworkStateViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoadState.Error errorState;
        String str;
        NetworkStateViewHolder viewHolder = (NetworkStateViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "");
        Intrinsics.checkNotNullParameter(loadState, "");
        Intrinsics.checkNotNullParameter(loadState, "");
        StatusBinding binding = viewHolder.binding;
        // Only the Loading state shows the progress bar; Error and NotLoading hide it with GONE,
        // so it takes no space.
        binding.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        TextView textView = binding.errorTextView;
        Intrinsics.checkNotNull(textView);
        if (loadState instanceof LoadState.Error) {
            errorState = (LoadState.Error) loadState;
        } else {
            errorState = null;
        }
        Throwable th;
        // th holds an error only for an Error state with a non-null error.
        if (errorState == null || (th = errorState.getError()) == null) {
            th = null;
        }
        if (th != null) {
            str = th.getMessage();
        } else {
            str = null;
        }
        // The error view is shown only for a non-null message that StringsKt.isBlank rejects.
        textView.setVisibility(!(str == null || StringsKt.isBlank(str)) ? View.VISIBLE : View.GONE);
        // th still holds the error found above, so the text shown is the same message that decided
        // visibility.
        if (loadState instanceof LoadState.Error) {
            errorState = (LoadState.Error) loadState;
        } else {
            errorState = null;
        }
        if (errorState == null) {
            th = null;
        }
        String str2 = null;
        if (th != null) {
            str2 = th.getMessage();
        }
        // The text is set even when the view is hidden, so a non-error state writes null and
        // clears any message left on a recycled holder.
        textView.setText(str2);
    }

    public static final class NetworkStateViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding of the inflated row; its root becomes the item view, and its progressBar and
         * errorTextView are updated on each bind.
         */
        final StatusBinding binding;

        public NetworkStateViewHolder(StatusBinding binding) {
            super((View) binding.rootView);
            this.binding = binding;
        }
    }
}
