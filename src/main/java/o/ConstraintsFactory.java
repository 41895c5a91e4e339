/*
 * Builds a density object from the context's font scale and display density. It reuses the
 * constraints cached for that font scale and builds a new FontScaleConstraints only when the cache
 * returns null for it.
 */
package o;

import android.content.Context;

public final class ConstraintsFactory {
    public static final DisplayDensity create(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        ConstraintsCache cache = ConstraintsCache.INSTANCE;
        Constraints constraints = ConstraintsCache.get(fontScale);
        if (constraints == null) {
            constraints = (Constraints) (new FontScaleConstraints(fontScale));
        }

        return (DisplayDensity) (new ScaledFlow(density, fontScale, constraints));
    }
}
