/*
 * Computes a start delay for a view in a visibility transition from how far the view sits from the
 * epicenter, measured toward the configured side of the scene root. Appearing views get a positive
 * delay and disappearing views a negative one. The view's position comes from the stored center
 * and visibility values. gravity holds an android.view.Gravity side and defaults to bottom (80).
 * durationScale divides the transition duration.
 */
package o;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class gravity extends LifecycleRegistryObserverWithState {
    /**
     * At 3.0, a view at full distance (fraction 1) waits a third of the transition duration.
     */
    private float durationScale = 3.0f;
    int gravity = 80;

    @Override
    public final long asInterface(ViewGroup viewGroup, getCoroutineContext transition, calculateTargetState startValues, calculateTargetState endValues) {
        calculateTargetState positionValues = startValues;
        if (startValues == null && endValues == null) {
            return 0;
        }
        Rect epicenter = transition.getEpicenter();
        int viewY = -1;
        int direction;
        // A start visibility of 0 (View.VISIBLE) means the view is leaving, so its start position
        // is used with direction -1. Otherwise the end position is used with direction +1.
        if (endValues != null) {
            Number visibility;
            if (startValues != null && (visibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility")) != null
                    && visibility.intValue() == 0) {
                direction = -1;
            } else {
                positionValues = endValues;
                direction = 1;
            }
        } else {
            direction = -1;
        }
        int viewX;
        int[] center;
        // If no center is stored, the coordinate stays -1.
        if (positionValues != null && (center = (int[]) positionValues.values.get("android:visibilityPropagation:center")) != null) {
            viewX = center[0];
        } else {
            viewX = -1;
        }
        if (positionValues != null) {
            int[] viewCenter = (int[]) positionValues.values.get("android:visibilityPropagation:center");
            if (viewCenter != null) {
                viewY = viewCenter[1];
            }
        }
        // Scene root bounds in screen coordinates, shifted by the root's translation.
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        int left = location[0] + Math.round(viewGroup.getTranslationX());
        int top = location[1] + Math.round(viewGroup.getTranslationY());
        int right = viewGroup.getWidth() + left;
        int bottom = viewGroup.getHeight() + top;
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter, the center of the root's bounds is used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        // START (8388611) and END (8388613) become LEFT (3) or RIGHT (5) by layout direction; a
        // layout direction of 1 means right-to-left.
        int side = this.gravity;
        if (side == 8388611) {
            if (viewGroup.getLayoutDirection() == 1) {
                side = 5;
            } else {
                side = 3;
            }
        } else if (side == 8388613) {
            if (viewGroup.getLayoutDirection() == 1) {
                side = 3;
            } else {
                side = 5;
            }
        }
        // The distance is the view's offset from the epicenter across the side, plus its distance
        // from the edge opposite that side. Any other side gives a distance of 0.
        float distance = side == 3 ? Math.abs(epicenterY - viewY) + (right - viewX)
                : side == 5 ? Math.abs(epicenterY - viewY) + (viewX - left)
                : side == 48 ? Math.abs(epicenterX - viewX) + (bottom - viewY)
                : side == 80 ? Math.abs(epicenterX - viewX) + (viewY - top) : 0;
        int currentGravity = this.gravity;
        // The divisor is the root's width for horizontal sides and its height otherwise.
        float fraction = distance / ((float) ((currentGravity == 3 || currentGravity == 5 || currentGravity == 8388611 || currentGravity == 8388613) ? viewGroup.getWidth() : viewGroup.getHeight()));
        long duration = transition.getDuration();
        // A negative duration falls back to 300.
        if (duration < 0) {
            duration = 300;
        }
        // Example: a 500×1000 root at the screen origin, no epicenter, bottom gravity, and an
        // appearing view centred at (250, 600). The distance is 0 + 600, so the fraction is 0.6.
        // With a duration of 300, the delay is round(300 / 3 × 0.6) = 60.
        return (long) Math.round(((float) (duration * ((long) direction))) / this.durationScale * fraction);
    }

    public gravity() {
    }
}
