/*
 * Static facade for transition-related view operations, each forwarding to one helper chosen once,
 * at class load, by platform level. It also exposes translationAlpha, a Float property whose get
 * and set go through the same transition-alpha calls, so animators can drive it.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

final class ViewTransitionUtils {

    private static ViewHelper impl;

    static final Property<View, Float> translationAlpha;

    static {
        // API 29 and above get their own helper and every lower level shares the default one; the
        // choice never changes afterwards.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewHelperApi29();
        } else {
            impl = new DefaultViewHelper();
        }

        translationAlpha = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View view) {
                return getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float value) {
                // Auto-unboxing here means a null value throws NullPointerException.
                setTransitionAlpha(view, value);
            }

        };

        // The clip bounds property is created but not kept.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect rect) {
                view.setClipBounds(rect);
            }

        };

    }

    static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    /**
     * Save and clear both delegate directly, so any ordering needed between them is defined by the
     * selected helper.
     */
    static void saveNonTransitionAlpha(View view) {
        impl.saveNonTransitionAlpha(view);
    }

    static void clearNonTransitionAlpha(View view) {
        impl.clearNonTransitionAlpha(view);
    }

    static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

    static void transformMatrixToGlobal(View view, Matrix matrix) {
        impl.transformMatrixToGlobal(view, matrix);
    }

    static void transformMatrixToLocal(View view, Matrix matrix) {
        impl.transformMatrixToLocal(view, matrix);
    }

}
