/*
 * Produces WindowBoundsMetrics, a pairing of window bounds and display density, for either an
 * Activity or any Context. The Activity path gets the current bounds from the shared
 * WindowBoundsCalculator and the density from DensityHelper. The Context path reads both directly
 * from the platform WindowManager and the resources.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowBoundsProvider implements SavedStateHandleAttacher {
    public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    private WindowBoundsProvider() {
    }

    @Override // o.SavedStateHandleAttacher
    public final WindowBoundsMetrics computeForActivity(Activity activity, DensityHelper densityHelper) {
        NullGuards.requireParameter(activity, "");
        NullGuards.requireParameter(densityHelper, "");
        WindowBoundsCalculator.Holder holder = WindowBoundsCalculator.HOLDER;
        Rect bounds = WindowBoundsCalculator.Holder.getInstance().currentBounds(activity);
        // Here the Rect is wrapped in RectBounds, while the Context path passes the raw Rect to
        // the other constructor.
        return new WindowBoundsMetrics(new RectBounds(bounds), densityHelper.densityOf((Context) activity));
    }

    @Override // o.SavedStateHandleAttacher
    public final WindowBoundsMetrics computeForContext(Context context, DensityHelper densityHelper) {
        NullGuards.requireParameter(context, "");
        NullGuards.requireParameter(densityHelper, "");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        // getCurrentWindowMetrics exists only from Android API level 30, so this path needs such a
        // platform.
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        NullGuards.requireValue(bounds, "");
        return new WindowBoundsMetrics(bounds, density);
    }
}
