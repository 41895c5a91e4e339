/*
 * A single-instance helper that passes a view's virtual-child visibility change straight to the
 * given AutofillManager, with the child id and visibility flag unchanged.
 */
package o;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillVisibilityHelper {
    public static final AutofillVisibilityHelper INSTANCE = new AutofillVisibilityHelper();

    private AutofillVisibilityHelper() {
    }

    public final void notifyVisibilityChanged(View view, AutofillManager autofillManager, int i, boolean z) {
        autofillManager.notifyViewVisibilityChanged(view, i, z);
    }
}
