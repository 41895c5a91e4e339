/*
 * Holds visibility values for two optional views plus a bottom margin, and applies them to a
 * RecyclerView item and its child views. Instances compare by value.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewVisibilityState {
    private final int primaryVisibility;
    private final int bottomMargin;
    private final int secondaryVisibility;

    public ViewVisibilityState(int primaryVisibility, int bottomMargin, int secondaryVisibility) {
        this.primaryVisibility = primaryVisibility;
        this.bottomMargin = bottomMargin;
        this.secondaryVisibility = secondaryVisibility;
    }

    /**
     * Either child view may be null and is then skipped. state must carry
     * RecyclerView.LayoutParams, and requestLayout makes the new margin take effect.
     */
    final void apply(View state, View detailsImageView, View detailsDescriptionView) {
        if (null != detailsImageView) {
            detailsImageView.setVisibility(this.primaryVisibility);
        }
        if (null != detailsDescriptionView) {
            detailsDescriptionView.setVisibility(this.secondaryVisibility);
        }
        ((RecyclerView.LayoutParams) state.getLayoutParams()).bottomMargin = this.bottomMargin;
        state.requestLayout();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || (getClass() != object.getClass())) {
            return false;
        }
        ViewVisibilityState other = (ViewVisibilityState)object;
        return (this.primaryVisibility == other.primaryVisibility) && (this.bottomMargin == other.bottomMargin) && (this.secondaryVisibility == other.secondaryVisibility);
    }

    @Override
    public final int hashCode() {
        // Mixes only the first visibility and the margin, which still gives equal states equal
        // hashes.
        return 31 * this.primaryVisibility + this.bottomMargin;
    }
}
