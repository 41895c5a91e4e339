/*
 * Value provider whose get builds a new TextDirectionHeuristicsCompat, from the stored context and
 * a new DefaultHandler, on every call.
 */
package o;

import android.content.Context;

public final class ContextSupplier implements ValueProvider {
   public final Context context;

   public ContextSupplier(Context context) {
      this.context = context;
   }

   @Override
   public final Object get() {
      Context context = this.context;
      return new TextDirectionHeuristicsCompat(context, new DefaultHandler());
   }
}
