/*
 * Interface whose defaults delegate to Companion: interpolate forwards to Companion.interpolate,
 * and getDefaultInterpolator returns the setHomeButtonEnabled value that Companion builds once and
 * caches. Companion also holds a no-op implementation that overrides nothing, so it behaves
 * exactly as these defaults.
 */
package o;

public interface OverscrollBehavior {
    Companion DEFAULT = Companion.INSTANCE;

    default float interpolate(float f, float f2, float f3) {
        return Companion.interpolate(f, f2, f3);
    }

    @BookPositionCreator
    default setHomeButtonEnabled<Float> getDefaultInterpolator() {
        return Companion.provideDefaultInterpolator();
    }

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final setHomeButtonEnabled<Float> defaultValue = (setHomeButtonEnabled) setHomeActionContentDescription.getDefaultImpl(0.0f, 0.0f, null, 7);
        private static final OverscrollBehavior noOp = new OverscrollBehavior() {
        };

        private Companion() {
        }

        public static setHomeButtonEnabled<Float> provideDefaultInterpolator() {
            return defaultValue;
        }

        public static OverscrollBehavior getNoOp() {
            return noOp;
        }

        /**
         * f2 + f is the new position. The result is 0 when a non-negative move stays within f3, or
         * when a negative move stays beyond f3. Otherwise it is whichever of f and the overshoot
         * f2 + f − f3 is smaller in magnitude. For example, f = 5, f2 = 8 and f3 = 10 give an
         * overshoot of 3, so 3 is returned.
         */
        public static float interpolate(float f, float f2, float f3) {
            float f4 = f2 + f;
            if (f >= 0.0f && f4 <= f3) {
                return 0.0f;
            }
            if (f < 0.0f && f4 > f3) {
                return 0.0f;
            }
            return Math.abs(f) < Math.abs(f4 - f3) ? f : f4 - f3;
        }
    }
}
