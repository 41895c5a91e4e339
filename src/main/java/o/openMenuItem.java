/*
 * A singleton allDone for short arrays. It reports an array's length as its size and writes
 * elements one by one through the encoder.
 */
package o;

public final class openMenuItem extends allDone<Short, short[], Object> {
   public static final openMenuItem INSTANCE = new openMenuItem();

   private openMenuItem() {
      super((onBooksReceived)ShortElementSerializer.onTransact);
      accessgetBookshelfViewModel.onTransact(BookshelfAllBooksFragmentExternalSyntheticLambda2.asBinder, "");
   }

   @Override
   public final int asBinder(Object value) {
      short[] array = (short[])value;
      accessgetBookshelfViewModel.onTransact(array, "");
      return array.length;
   }

   @Override
   public final void onTransact(BookshelfFragmentspecialinlinedsharedViewModeldefault1 encoder, Object value, int size) {
      short[] array = (short[])value;
      accessgetBookshelfViewModel.onTransact(encoder, "");
      accessgetBookshelfViewModel.onTransact(array, "");

      // Only the first size elements are written, each under getDefaultImpl() with its index. A
      // size larger than the array length throws ArrayIndexOutOfBoundsException.
      for (int index = 0; index < size; index++) {
         encoder.asInterface(this.getDefaultImpl(), index, array[index]);
      }
   }
}
