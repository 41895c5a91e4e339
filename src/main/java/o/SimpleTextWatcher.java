/*
 * A TextWatcher whose three callbacks all default to doing nothing, so an implementer overrides
 * only those it needs, such as afterTextChanged alone.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;

public interface SimpleTextWatcher extends TextWatcher {
  default void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }
  
  default void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
  }
  
  default void afterTextChanged(Editable paramEditable) {
  }
}
