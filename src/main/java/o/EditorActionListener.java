/*
 * Hides the soft keyboard when the hex field's Done action fires.
 */
package o;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final com.google.android.material.textfield.TextInputEditText text;

    EditorActionListener(com.google.android.material.textfield.TextInputEditText textInputEditText) {
        this.text = textInputEditText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(android.widget.TextView textView, int i, android.view.KeyEvent keyEvent) {
        // Returning false for other actions leaves them to the default handling.
        if (i != android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Returning true marks Done as handled, so no further default processing runs for it.
        app.SoftKeyboard.hide((android.view.View) this.text);
        return true;
    }
}
