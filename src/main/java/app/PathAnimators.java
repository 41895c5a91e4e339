/*
 * Builds an ObjectAnimator that drives an object's property along the points of a Path, with no
 * TypeConverter given for those points.
 */
package app;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

final class PathAnimators {
    static class AnimatorHelper {
        static <T, V> ObjectAnimator create(T t, Property<T, V> property, Path path) {
            return ObjectAnimator.ofObject(t, property, null, path);
        }
    }
}
