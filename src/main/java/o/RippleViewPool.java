/*
 * A zero-size ViewGroup that hands RippleEffectView children to RippleOwner objects and records
 * who holds each view in a RippleViewRegistry. obtain() returns the owner's current view,
 * otherwise what ReaderThemeColors.mapToList gives from the released-view list, otherwise a view
 * picked by a round-robin cursor. That view is either newly added while the pool is still growing,
 * or taken from the pool after detaching its previous owner. release() detaches the owner, resets
 * its view and adds it to the released-view list.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class RippleViewPool extends ViewGroup
{
    private final int poolSize;
    private final List<RippleEffectView> pooledViews;
    private final List<RippleEffectView> activeViews;
    private final RippleViewRegistry tracker;
    private int nextIndex;
    
    /**
     * Ignored, so changes in the children never ask the parent to lay out again.
     */
    public final void requestLayout() {
    }
    
    protected final void onMeasure(final int n, final int n2) {
        this.setMeasuredDimension(0, 0);
    }
    
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }
    
    public RippleViewPool(final Context context) {
        super(context);
        // Caps the round-robin cursor, and so the number of pooled views, at five.
        this.poolSize = 5;
        this.pooledViews = new ArrayList<RippleEffectView>();
        this.activeViews = new ArrayList<RippleEffectView>();
        this.tracker = new RippleViewRegistry();
        this.setClipChildren(false);
        final RippleEffectView rippleEffectView = new RippleEffectView(context);
        this.addView((View)rippleEffectView);
        this.pooledViews.add(rippleEffectView);
        this.activeViews.add(rippleEffectView);
        // One view exists from the start, so the cursor begins at index 1.
        this.nextIndex = 1;
        this.setTag(com.valnotra.reader.epub.R.id.hide_in_inspector_tag, Boolean.TRUE);
    }
    
    public final RippleEffectView obtain(final RippleOwner owner) {
        final RippleEffectView existing;
        if ((existing = this.tracker.getView(owner)) != null) {
            return existing;
        }
        RippleEffectView view = ReaderThemeColors.mapToList(this.activeViews);
        if (view == null) {
            // While the cursor is past the last pooled view, a new view is added. Starting with
            // one view, calls at cursors 1 to 4 grow the pool to five, and then the cursor wraps
            // to 0.
            if (this.nextIndex > ReaderThemeColors.lastIndex(this.pooledViews)) {
                final RippleEffectView rippleEffectView = new RippleEffectView(this.getContext());
                this.addView((View)rippleEffectView);
                this.pooledViews.add(rippleEffectView);
                view = rippleEffectView;
            }
            else {
                // Reuse the pooled view in round-robin order, taking it from its previous owner.
                final RippleEffectView rippleEffectView2 = this.pooledViews.get(this.nextIndex);
                final RippleOwner previousOwner = this.tracker.getOwner(rippleEffectView2);
                if (previousOwner != null) {
                    previousOwner.detach();
                    this.tracker.remove(previousOwner);
                    rippleEffectView2.reset();
                }
                view = rippleEffectView2;
            }
            final int nextIndex = this.nextIndex;
            // The cursor cycles 0 to 4: from 4, since 4 < 4 fails, it goes back to 0.
            if (nextIndex < this.poolSize - 1) {
                this.nextIndex = nextIndex + 1;
            }
            else {
                this.nextIndex = 0;
            }
        }
        // Registered for every path, including a view taken from the released list.
        this.tracker.put(owner, view);
        return view;
    }
    
    public final void release(final RippleOwner owner) {
        // The owner is detached even if it holds no view.
        owner.detach();
        final RippleEffectView existing;
        if ((existing = this.tracker.getView(owner)) != null) {
            existing.reset();
            this.tracker.remove(owner);
            // The view stays in pooledViews as well, so the round-robin cursor can still reach it.
            this.activeViews.add(existing);
        }
    }
}
