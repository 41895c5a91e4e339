/*
 * Adapts a CompoundButton check listener so that the wrapped callback receives the new checked
 * state as a Boolean, but only for changes made while the button is pressed.
 */
package o;

import android.widget.CompoundButton;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UnaryCallback callback;

    public CompoundCheckListener(UnaryCallback callback) {
        this.callback = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UnaryCallback callback = this.callback;
        RuntimeChecks.checkParameter(compoundButton, "");
        // A call to setChecked from code while the button is not pressed fails this test, so such
        // changes never reach the callback.
        if (compoundButton.isPressed()) {
            callback.invoke(Boolean.valueOf(isChecked));
        }
    }
}
