/*
 * Consumer that casts each received value to getFile; a value of another type throws
 * ClassCastException.
 */
package o;

public final class canApplyTheme implements getExternalCacheDirs.Consumer {
   public final getFile.onTransact listener;

   public canApplyTheme(getFile.onTransact listener) {
      this.listener = listener;
   }

   public final void onTransact(Object value) {
      getFile file = (getFile) value;
   }
}
