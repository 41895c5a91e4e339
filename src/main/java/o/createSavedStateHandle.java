/*
 * Singleton that turns an Activity or a Context, plus a validateValue, into a PausingDispatcherKt.
 * The Activity path delegates to getHandle.onTransact.getDefaultImpl. The Context path reads the
 * current window bounds and density from a WindowManager itself.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class createSavedStateHandle implements SavedStateHandleAttacher {
    public static final createSavedStateHandle INSTANCE = new createSavedStateHandle();

    @Override // o.SavedStateHandleAttacher
    public final PausingDispatcherKt getDefaultImpl(Activity activity, validateValue value) {
        // Each argument is passed to accessgetBookshelfViewModel.onTransact with an empty string
        // before any use.
        accessgetBookshelfViewModel.onTransact(activity, "");
        accessgetBookshelfViewModel.onTransact(value, "");
        return getHandle.onTransact.getDefaultImpl(activity, value);
    }

    private createSavedStateHandle() {
    }

    @Override // o.SavedStateHandleAttacher
    public final PausingDispatcherKt asInterface(Context context, validateValue value) {
        WindowManager windowManager;
        accessgetBookshelfViewModel.onTransact(context, "");
        accessgetBookshelfViewModel.onTransact(value, "");
        // A UI context supplies its own WindowManager; any other context is swapped for its
        // application context before the lookup.
        if (context.isUiContext()) {
            windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        } else {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(WindowManager.class);
        }
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        accessgetBookshelfViewModel.e1(bounds, "");
        // Bounds and density come from two separate getCurrentWindowMetrics calls, not from one
        // snapshot.
        return new PausingDispatcherKt(bounds, windowManager.getCurrentWindowMetrics().getDensity());
    }
}
