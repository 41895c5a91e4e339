/*
 * Picks the items whose onTransact value lies in an inclusive range and adds them to the list
 * built from base. The combined list is then sorted by that same value.
 */
package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class onWindowAttributesChanged {
   private static final Comparator<onPointerCaptureChanged> comparator = onWindowAttributesChanged::compareByValue;

   private static final int compareByValue(onPointerCaptureChanged first, onPointerCaptureChanged second) {
      return accessgetBookshelfViewModel.asInterface(first.onTransact(), second.onTransact());
   }

   public static final <T extends onPointerCaptureChanged> List<T> filterRange(int min, int max, List<? extends T> items, List<? extends T> base) {
      // An empty items list returns ReaderThemeColors.getDefaultImpl() at once, and base is not
      // used at all.
      if (items.isEmpty()) {
         return ReaderThemeColors.getDefaultImpl();
      } else {
         List result = ReaderThemeColors.mapToList((Collection)base);
         int index = 0;

         for (int size = ((Collection)items).size(); index < size; index++) {
            onPointerCaptureChanged item = items.get(index);
            int value = item.onTransact();
            // Both bounds are inclusive: with min 2 and max 5, items valued 1, 3, 5 and 7 add only
            // the 3 and 5 items.
            if (min <= value && value <= max) {
               result.add(item);
            }
         }

         // The sort covers the entries taken from base as well as the added items.
         ReaderThemeColors.onTransact(result, comparator);
         return result;
      }
   }
}
