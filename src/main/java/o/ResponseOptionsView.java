/*
 * Horizontal list of response options drawn from a ResponseOptionsState. onFinishInflate sets up
 * the RecyclerView and creates the adapter, so render depends on it having run first. render
 * styles the view, installs a new ResponseOptionsBinder as the adapter's listener and submits the
 * items. The binder later reads the adapter back through getAdapter.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ResponseOptionsView extends FrameLayout implements StateRenderer {
    private ResponseOptionsAdapter adapter;

    public ResponseOptionsView(@NonNull final Context context) {
        super(context);
        inflate(this.getContext(), zendesk.support.R.layout.zui_view_response_options_content, this);
    }

    public ResponseOptionsView(@NonNull final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        inflate(this.getContext(), zendesk.support.R.layout.zui_view_response_options_content, this);
    }

    public ResponseOptionsView(@NonNull final Context context, @Nullable final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        inflate(this.getContext(), zendesk.support.R.layout.zui_view_response_options_content, this);
    }

    @Override
    public final void render(final Object state) {
        final ResponseOptionsState responseOptionsState = (ResponseOptionsState)state;
        responseOptionsState.carousel.apply(this, null, null);
        // The binder is replaced on every render, so a selection reports to the latest state's
        // listener.
        this.adapter.listener = new ResponseOptionsBinder(this, responseOptionsState);
        // submitList also turns clicks back on and clears any selection left from the previous
        // state.
        this.adapter.submitList(responseOptionsState.items);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(zendesk.support.R.id.zui_response_options_recycler);
        // Orientation 0 is horizontal and reverseLayout is true, so position 0 is laid out at the
        // end edge and later items extend toward the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, true));
        // The assignment inside the call stores the adapter that render and getAdapter use.
        recyclerView.setAdapter(this.adapter = new ResponseOptionsAdapter());
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.getContext(), zendesk.support.R.dimen.zui_cell_response_options_horizontal_spacing));
    }

    static ResponseOptionsAdapter getAdapter(final ResponseOptionsView view) {
        return view.adapter;
    }

    /**
     * Adds a gap beside every item except adapter position 0.
     */
    static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacingItemDecoration(final Context context, final int dimenRes) {
            this.spacing = context.getResources().getDimensionPixelSize(zendesk.support.R.dimen.zui_cell_response_options_horizontal_spacing);
        }

        @Override
        public final void getItemOffsets(@NonNull final Rect rect, @NonNull final View view, @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // -1 means the view has no adapter position at the moment, and rect then stays zero as
            // the superclass set it.
            if (childAdapterPosition != -1) {
                // first is 1 only for position 0, which never receives an offset.
                int first = 1;
                if (childAdapterPosition != 0) {
                    first = 0;
                }
                // Layout direction 0 is left-to-right, so the gap goes on the right; in
                // right-to-left it goes on the left. With the reversed layout, position 2 in
                // left-to-right gets spacing pixels on its right, which separates it from position
                // 1.
                if (ViewCompat.getLayoutDirection(recyclerView) == 0) {
                    if (first == 0) {
                        rect.set(0, 0, this.spacing, 0);
                        return;
                    }
                }
                else if (first == 0) {
                    rect.set(this.spacing, 0, 0, 0);
                }
            }
        }
    }
}
