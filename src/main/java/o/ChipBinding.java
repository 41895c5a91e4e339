/*
 * Wraps a view that must itself be a Chip as a view binding; bind throws NullPointerException on a
 * null view, and the cast fails for any other view type.
 */
package o;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipBinding implements androidx.viewbinding.ViewBinding
{
    public final Chip rootView;
    
    private ChipBinding(final Chip rootView) {
        this.rootView = rootView;
    }
    
    public static ChipBinding bind(final View view) {
        if (view != null) {
            return new ChipBinding((Chip)view);
        }
        throw new NullPointerException("rootView");
    }
    
    @Override
    public final Chip getRoot() {
        return this.rootView;
    }
}
