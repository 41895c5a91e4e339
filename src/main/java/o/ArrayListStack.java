/*
 * Treats an ArrayList as a stack whose top is its last element: push appends, pop removes and
 * returns the last item, and peek returns it without removing it.
 */
package o;

import java.util.ArrayList;

public final class ArrayListStack {
   public static final Object pop(ArrayList list)
   {
      return removeLastItem(list);
   }

   public static final Object peek(ArrayList list)
   {
      return peekLast(list);
   }

   public static final boolean push(ArrayList list, Object obj)
   {
      return addItem(list, obj);
   }

   private static final <T> boolean addItem(ArrayList<T> arrayList, T t)
   {
      return arrayList.add(t);
   }

   private static final <T> T removeLastItem(ArrayList<T> arrayList)
   {
      // On an empty list the index is -1, so ArrayList throws IndexOutOfBoundsException; peekLast
      // behaves the same way.
      return arrayList.remove(arrayList.size() - 1);
   }

   private static final <T> T peekLast(ArrayList<T> arrayList)
   {
      return arrayList.get(arrayList.size() - 1);
   }
}
