/*
 * A single shared AutofillManager callback that hosts attach and detach through register and
 * unregister; its event hook passes every autofill event unchanged to the base callback.
 */
package o;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillEventCallback extends AutofillManager.AutofillCallback {
    /**
     * One object is shared, so registering from several hosts attaches this same callback to each
     * host's manager.
     */
    public static final AutofillEventCallback INSTANCE = new AutofillEventCallback();

    private AutofillEventCallback() {
    }

    @Override // android.view.autofill.AutofillManager.AutofillCallback
    public final void onAutofillEvent(View view, int i, int i2) {
        super.onAutofillEvent(view, i, i2);
    }

    public final void register(AutofillHost host) {
        host.getAutofillManager().registerCallback(this);
    }

    public final void unregister(AutofillHost host) {
        host.getAutofillManager().unregisterCallback(this);
    }
}
