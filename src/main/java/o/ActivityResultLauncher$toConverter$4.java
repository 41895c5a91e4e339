/*
 * Turns a boxed packed color into a four-part vector, first converting it into the working color
 * space; it serves as the forward half of the converter built in
 * ActivityResultLauncher$toConverter.
 */
package o;

final class ActivityResultLauncher$toConverter$4 extends FunctionBase implements Mapper {
   public static final ActivityResultLauncher$toConverter$4 INSTANCE = new ActivityResultLauncher$toConverter$4();

   ActivityResultLauncher$toConverter$4() {
      super(1);
   }

   @Override
   public final Object invoke(Object o1) {
      return toMode(((PackedColor) o1).getPacked());
   }

   // Converts the packed color into the working space and splits it into a vector.
   private static Vector4 toMode(long packed) {
      MenuPopupWindow spaces = MenuPopupWindow.shared;
      long converted = PackedColor.convert(packed, MenuPopupWindow.workingSpace());
      float red = PackedColor.red(converted);
      float green = PackedColor.green(converted);
      float blue = PackedColor.blue(converted);
      float alpha = PackedColor.alpha(converted);
      // Alpha goes first, then red, green and blue, the same order the reverse mapper reads back
      // through getV1 to getV4.
      return new Vector4(alpha, red, green, blue);
   }
}
