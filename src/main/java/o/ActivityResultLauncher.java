/*
 * Holds one shared factory that maps a color space to a packed-color/vector converter; getFactory
 * returns the same instance on every call.
 */
package o;

public final class ActivityResultLauncher {
   private static final Mapper<ListPopupWindowPopupDataSetObserver, AlertDialogBuilder<PackedColor, Vector4>> factory = (
      Mapper)ActivityResultLauncher$toConverter.INSTANCE;

   public static final Mapper<ListPopupWindowPopupDataSetObserver, AlertDialogBuilder<PackedColor, Vector4>> getFactory() {
      return factory;
   }
}
