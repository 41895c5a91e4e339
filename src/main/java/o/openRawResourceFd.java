package o;

import java.util.ArrayList;

/**
 * Stack-style helpers on ArrayList: add at the end, and read or remove the last element.
 */
public final class openRawResourceFd {
   public static final Object wrapAsObject(ArrayList rxAccessModel)
   {
      return removeLastItem(rxAccessModel);
   }

   public static final Object getDefaultImpl(ArrayList rxAccessModel)
   {
      return peekLast(rxAccessModel);
   }

   public static final boolean onTransact(ArrayList sendBooksToRxAccessModel, Object obj)
   {
      return addItem(sendBooksToRxAccessModel, obj);
   }

   private static final <T> boolean addItem(ArrayList<T> arrayList, T t)
   {
      return arrayList.add(t);
   }

   /**
    * An empty list throws IndexOutOfBoundsException, since the index is -1.
    */
   private static final <T> T removeLastItem(ArrayList<T> arrayList)
   {
      return arrayList.remove(arrayList.size() - 1);
   }

   /**
    * An empty list throws IndexOutOfBoundsException; the element is returned without being
    * removed.
    */
   private static final <T> T peekLast(ArrayList<T> arrayList)
   {
      return arrayList.get(arrayList.size() - 1);
   }
}
