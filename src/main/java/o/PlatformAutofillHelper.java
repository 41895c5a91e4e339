/*
 * Implements AutofillHelper by passing each call straight to the platform AutofillManager given at
 * construction, with the view, virtual id and value or bounds unchanged.
 */
package o;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class PlatformAutofillHelper implements AutofillHelper {

    /**
     * Must be non-null, since every method calls it without a check.
     */
    private final AutofillManager autofillManager;

    public PlatformAutofillHelper(AutofillManager autofillManager) {
        this.autofillManager = autofillManager;
    }

    @Override // o.AutofillHelper
    public final void commit() {
        this.autofillManager.commit();
    }

    @Override // o.AutofillHelper
    public final void notifyViewExited(View view, int i) {
        this.autofillManager.notifyViewExited(view, i);
    }

    @Override // o.AutofillHelper
    public final void notifyValueChanged(View view, int i, AutofillValue autofillValue) {
        this.autofillManager.notifyValueChanged(view, i, autofillValue);
    }

    @Override // o.AutofillHelper
    public final void notifyViewEntered(View view, int i, Rect rect) {
        this.autofillManager.notifyViewEntered(view, i, rect);
    }

    @Override // o.AutofillHelper
    public final void notifyViewVisibilityChanged(View view, int i, boolean z) {
        // Visibility changes are reported only on API 27 and above, through the compat helper; on
        // older releases this call does nothing at all.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillCompat.Api27Impl.notifyViewVisibilityChanged(view, this.autofillManager, i, z);
        }
    }
}
