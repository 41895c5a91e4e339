/*
 * A click listener that ignores the clicked view and asks KeyboardActions to show the keyboard for
 * the KeyboardTarget captured at construction.
 */
package o;

import android.view.View;

public final class ShowKeyboardClickListener implements View.OnClickListener {
    public final KeyboardTarget f$0;

    public ShowKeyboardClickListener(KeyboardTarget target) {
        this.f$0 = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyboardActions.showKeyboard(this.f$0);
    }
}
