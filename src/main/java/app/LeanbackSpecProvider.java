/*
 * Chooses a ScrollDistanceSpec through a ComputedLocal, based on whether the device's package
 * manager reports the "android.software.leanback" feature. When the feature is present, the local
 * spec below is used; otherwise the companion's default interpolator is used.
 */
package app;

import android.content.Context;

public final class LeanbackSpecProvider {
    private static final ComputedLocal<ScrollDistanceSpec> leanbackSpec = LocalFactory.create(scope -> createLeanbackSpec(scope));
    private static final ScrollDistanceSpec defaultSpec = new ScrollDistanceSpec() {
        private float sizeFactor;
        private final float containerFactor = 0.3F;

        @Override
        public final float computeDistance(float offset, float size, float containerSize) {
            // Adding and then subtracting the offset leaves |size| apart from float rounding.
            float childSize = Math.abs(size + offset - offset);
            boolean fits = childSize <= containerSize;
            // sizeFactor keeps its default of 0, so the target is 30% of the container. For
            // example, with offset 100, size 200 and container 1000, the target is 300, the fit
            // branch is not taken, and the result is -200. With size 800 instead, 1000 - 300 = 700
            // is less than 800, so the result is 100 - (1000 - 800) = -100.
            float target = containerFactor * containerSize - sizeFactor * childSize;
            // a child that fits is kept whole inside the container instead of running past its end
            return offset - (fits && containerSize - target < childSize ? containerSize - childSize : target);
        }
    };

    public static final ComputedLocal<ScrollDistanceSpec> getLeanbackSpec() {
        return leanbackSpec;
    }

    private static final ScrollDistanceSpec createLeanbackSpec(LocalScope scope) {
        // The Context is read from the scope, and the platform feature check on its package
        // manager decides which spec is returned.
        if (!((Context) scope.get((LocalKey) androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.asBinder()))
                .getPackageManager().hasSystemFeature("android.software.leanback")) {
            ScrollDistanceSpec.Companion companion = ScrollDistanceSpec.COMPANION;
            return ScrollDistanceSpec.Companion.provideDefaultInterpolator();
        }
        return defaultSpec;
    }
}
