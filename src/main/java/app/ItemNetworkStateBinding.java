package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_network_state (generated form): a page's loading or error row.
 */
public final class ItemNetworkStateBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final TextView errorTextView;

    private ItemNetworkStateBinding(FrameLayout rootView, ProgressBar progressBar, TextView errorTextView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.errorTextView = errorTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemNetworkStateBinding bind(View view) {
        return new ItemNetworkStateBinding((FrameLayout) view, view.findViewById(R.id.progress_bar), view.findViewById(R.id.error_text_view));
    }
}
