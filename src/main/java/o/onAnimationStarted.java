/*
 * Sizes a dialog's window to a fraction of the screen. getDefaultImpl reads the fraction from a
 * resource and asBinder applies it. A fraction of 1 or more leaves the dialog unchanged; a smaller
 * one gives the window a rounded background and sets its width and height to that fraction of the
 * display.
 */
package o;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

public final class onAnimationStarted {
    public static final void getDefaultImpl(Dialog dialog) {
        accessgetBookshelfViewModel.onTransact(dialog, "");
        Resources resources = dialog.getContext().getResources();
        accessgetBookshelfViewModel.onTransact(resources);
        int sizeMultiplierId = setAddDuration.onTransact.dialog_size_multiplier;
        accessgetBookshelfViewModel.onTransact(resources, "");
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows resource references; getFloat expects the resolved value to be
        // a float.
        resources.getValue(sizeMultiplierId, typedValue, true);
        asBinder(dialog, typedValue.getFloat());
    }

    public static final void asBinder(Dialog dialog, float f) {
        accessgetBookshelfViewModel.onTransact(dialog, "");
        Resources resources = dialog.getContext().getResources();
        if (f >= 1.0f) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(setAddDuration.asInterface.view_dialog_round_corners);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window dialogWindow = dialog.getWindow();
            accessgetBookshelfViewModel.onTransact(dialogWindow);
            // Starts from the current attributes, so only width and height change.
            layoutParams.copyFrom(dialogWindow.getAttributes());
            // Truncates toward zero; for example, 0.9 × 1080 pixels gives 972.
            layoutParams.width = (int) (f * resources.getDisplayMetrics().widthPixels);
            layoutParams.height = (int) (f * resources.getDisplayMetrics().heightPixels);
            window.setAttributes(layoutParams);
        }
    }
}
