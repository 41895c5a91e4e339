/*
 * Builds, for one target color space, a two-way converter between packed colors and four-part
 * vectors. The forward half is the shared singleton that converts into the working space, and the
 * backward half is a local mapper that clamps the vector, packs it in the working space and
 * converts it into the captured target space.
 */
package o;

final class ActivityResultLauncher$toConverter extends FunctionBase implements Mapper {
   public static final ActivityResultLauncher$toConverter INSTANCE = new ActivityResultLauncher$toConverter();

   ActivityResultLauncher$toConverter() {
      super(1);
   }

   @Override
   public final Object invoke(Object o1) {
      return createFunction((ListPopupWindowPopupDataSetObserver) o1);
   }

   private static AlertDialogBuilder<PackedColor, Vector4> createFunction(ListPopupWindowPopupDataSetObserver space) {
      class LongMapper extends FunctionBase implements Mapper {
         LongMapper() {
            super(1);
         }

         @Override
         public final Object invoke(Object o1) {
            return PackedColor.box(toPacked((Vector4) o1));
         }

         // Clamps each component to its valid range, then packs it and converts it into the target space.
         private long toPacked(Vector4 vector) {
            // The ranges differ by component: V1 and V2 are held to 0..1, V3 and V4 to -0.5..0.5.
            // For example (1.2, 0.7, -0.9, 0.3) becomes alpha 1.0, red 0.7, green -0.5, blue 0.3.
            float red = vector.getV2();
            if (red < 0.0F) {
               red = 0.0F;
            }

            if (red > 1.0F) {
               red = 1.0F;
            }

            float green = vector.getV3();
            if (green < -0.5F) {
               green = -0.5F;
            }

            if (green > 0.5F) {
               green = 0.5F;
            }

            float blue = vector.getV4();
            if (blue < -0.5F) {
               blue = -0.5F;
            }

            if (blue > 0.5F) {
               blue = 0.5F;
            }

            float alpha = vector.getV1();
            if (alpha < 0.0F) {
               alpha = 0.0F;
            }

            if (alpha > 1.0F) {
               alpha = 1.0F;
            }

            MenuPopupWindow spaces = MenuPopupWindow.shared;
            // The color is first created in the working space, then converted to the space passed
            // to createFunction, so that space only affects the backward direction.
            return PackedColor.convert(
               ColorFactory.create(red, green, blue, alpha, MenuPopupWindow.workingSpace()), space
            );
         }
      }

      // A new backward mapper is made on every call because it captures this call's space, while
      // the forward singleton is shared by all.
      return ConverterFactory.create((Mapper)ActivityResultLauncher$toConverter$4.INSTANCE, (Mapper)(new LongMapper()));
   }
}
