/*
 * Passes an int to a static method obtained through reflection and returns its int result,
 * rethrowing any failure unchecked.
 */
package zendesk.support.request;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.getDefaultImpl;

public final class AsyncMiddleware_IA {
   public static int asInterface(int value) {
      try {
         Object[] args = new Object[]{value};
         Object method;
         // Use the cached method if present, otherwise resolve it
         if ((method = getDefaultImpl.asBinder(983407188)) == null) {
            method = getDefaultImpl.getDefaultImpl(-1 - ImageFormat.getBitsPerPixel(0), (char)(ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 4, 1382134612, false, "d", new Class[]{int.class});
         }

         // The null receiver means the target must be a static method.
         return (Integer)((Method)method).invoke((Object)null, args);
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         // Reflective calls wrap what they throw, so the cause is rethrown when present.
         if (cause != null) {
            throw rethrow(cause);
         } else {
            throw rethrow(e);
         }
      }
   }

   /**
    * The unchecked cast lets checked exceptions escape undeclared; the return type only lets
    * callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
