/*
 * Adapts a Kotlin one-argument function to a TextWatcher. Only afterTextChanged reaches the
 * handler, which receives the text as a String.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDelegateTextWatcher implements TextWatcher {
   final Function1<String, Unit> handler;

   public ItemDelegateTextWatcher(Function1<? super String, Unit> handler) {
      this.handler = (Function1<String, Unit>)handler;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // String.valueOf turns a null Editable into the text "null" rather than throwing.
      this.handler.invoke(String.valueOf(editable));
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // Checks that the text is not null and does nothing else.
      Intrinsics.checkNotNullParameter(text, "");
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(text, "");
   }
}
