package app;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftKeyboard {
   public static final void hide(View view) {
      // "input_method" is Context.INPUT_METHOD_SERVICE. Flag 0 asks for hiding with no extra
      // conditions.
      Object service = view.getContext().getSystemService("input_method");
      ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }
}
