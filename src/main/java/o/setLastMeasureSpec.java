/*
 * Draws every item of a container into one target, moving the target by each item's height after
 * drawing it so the items stack vertically. The whole pass is bracketed by e1 and asInterface
 * calls on the target. A single item, an empty container or a setSelection fill draws each item
 * with the fill as given. A setPromptPosition fill instead gets one shader, built from the widest
 * item and the summed heights, that all items share. Any other fill type throws getInitType.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Shader;

public final class setLastMeasureSpec {
    public static final void onTransact(setOnRequestDisallowInterceptTouchEventui container, getShowDividers target, getVirtualChildCount fill, float factor, ListPopupWindow2 window, isHeightMeasuredTooSmall sizing, getAnimation animation, int flags) {
        target.e1();
        // This branch also covers an empty container, in which case nothing is drawn between the
        // two target calls.
        if (container.RemoteActionCompatParcelizer().size() <= 1) {
            getDefaultImpl(container, target, fill, factor, window, sizing, animation, flags);
        } else if (fill instanceof setSelection) {
            getDefaultImpl(container, target, fill, factor, window, sizing, animation, flags);
        } else if (fill instanceof setPromptPosition) {
            float totalHeight = 0.0f;
            float maxWidth = 0.0f;
            for (executeListener item : container.RemoteActionCompatParcelizer()) {
                maxWidth = Math.max(maxWidth, item.getDefaultImpl().AudioAttributesCompatParcelizer());
                totalHeight += item.getDefaultImpl().getDefaultImpl();
            }
            // Packs the raw float bits of maxWidth into the high 32 bits and those of totalHeight
            // into the low 32 bits of one long.
            Shader shader = ((setPromptPosition) fill).e1(onTouchObserved.getDefaultImpl((Float.floatToRawIntBits(totalHeight) & 4294967295L) | (((long) Float.floatToRawIntBits(maxWidth)) << 32)));
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            // Shifts the shared shader along with each item so they draw as one continuous fill.
            for (executeListener item : container.RemoteActionCompatParcelizer()) {
                item.getDefaultImpl().e1(target, (getVirtualChildCount) hasDividerBeforeChildAt.asBinder(shader), factor, window, sizing, animation, flags);
                target.getDefaultImpl(0.0f, item.getDefaultImpl().getDefaultImpl());
                // setTranslate replaces the whole matrix, so the shader's shift becomes minus the
                // current item's height rather than a running total.
                matrix.setTranslate(0.0f, -item.getDefaultImpl().getDefaultImpl());
                shader.setLocalMatrix(matrix);
            }
        } else {
            throw new getInitType();
        }
        target.asInterface();
    }

    private static final void getDefaultImpl(setOnRequestDisallowInterceptTouchEventui container, getShowDividers target, getVirtualChildCount fill, float factor, ListPopupWindow2 window, isHeightMeasuredTooSmall sizing, getAnimation animation, int flags) {
        for (executeListener item : container.RemoteActionCompatParcelizer()) {
            item.getDefaultImpl().e1(target, fill, factor, window, sizing, animation, flags);
            target.getDefaultImpl(0.0f, item.getDefaultImpl().getDefaultImpl());
        }
    }
}
