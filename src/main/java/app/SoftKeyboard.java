/*
 * Hides the on-screen keyboard for the window that holds a given view.
 */
package app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftKeyboard {
   /**
    * Looks up the input method service through the view's context and asks it to hide input for
    * the view's window token.
    */
   public static final void hide(View view) {
      // Flag 0 asks for hiding with no extra conditions.
      Object service = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }
}
