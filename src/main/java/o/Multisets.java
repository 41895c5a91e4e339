/*
 * Shared equality, hashing, text and entry-set logic for counted sets, in which each element
 * carries a count. Entry equality matches both element and count, and the entry-set base class
 * forwards clear, contains and remove to the counted set supplied by delegate().
 */
package o;

import java.util.Iterator;

public final class Multisets {
   /** Two counted sets are equal when they hold the same elements with the same counts. */
   static boolean multisetEquals(CountedSet<?> set, Object other) {
      if (other == set) {
         return true;
      } else {
         if (other instanceof CountedSet) {
            CountedSet otherSet = (CountedSet)other;
            // The total size and the number of distinct elements must match first. Then every
            // element of other must have the same count in set; with equal distinct counts, that
            // leaves no extra element in set.
            if (set.size() == otherSet.size() && set.entrySet().size() == otherSet.entrySet().size()) {
               Iterator iterator = otherSet.entrySet().iterator();

               while(iterator.hasNext()) {
                  CountedSet.Entry entry = (CountedSet.Entry)iterator.next();
                  if (set.count(entry.getElement()) != entry.getCount()) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      }
   }

   abstract static class AbstractMultisetEntry<E> implements CountedSet.Entry<E> {
      @Override
      public boolean equals(Object other) {
         if (other instanceof CountedSet.Entry) {
            CountedSet.Entry entry = (CountedSet.Entry)other;
            if (this.getCount() == entry.getCount()) {
               Object element = this.getElement();
               other = entry.getElement();
               // Elements match when they are the same reference (both null included) or non-null
               // and equal.
               if (element == other || element != null && element.equals(other)) {
                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         Object element = this.getElement();
         int elementHash = 0;
         if (element == null) {
            element = null;
         } else {
            // The element's hash is held boxed in the same variable, and null elements contribute
            // 0.
            element = element.hashCode();
         }

         int count = this.getCount();
         if (element != null) {
            elementHash = (Integer) element;
         }

         // For example, an element with hash 5 and count 3 gives 5 ^ 3 = 6.
         return count ^ elementHash;
      }

      @Override
      public String toString() {
         String element = String.valueOf(this.getElement());
         int count = this.getCount();
         // A count of 1 prints just the element, while "a" with count 3 prints "a x 3".
         if (count == 1) {
            return element;
         } else {
            StringBuilder builder = new StringBuilder();
            builder = builder.append(element).append(" x ").append(count);
            return builder.toString();
         }
      }
   }

   abstract static class AbstractMultisetEntrySet<E> extends GothamFontButton.SetBase<CountedSet.Entry<E>> {
      /**
       * Supplies the counted set that every operation below reads and changes.
       */
      abstract CountedSet<E> delegate();

      @Override
      public void clear() {
         this.delegate().clear();
      }

      @Override
      public boolean contains(Object other) {
         if (other instanceof CountedSet.Entry) {
            CountedSet.Entry entry = (CountedSet.Entry)other;
            // Entries with a zero or negative count are never contained, whatever the delegate
            // holds.
            if (entry.getCount() <= 0) {
               return false;
            }

            other = entry.getElement();
            return this.delegate().count(other) == entry.getCount();
         } else {
            return false;
         }
      }

      @Override
      public boolean remove(Object other) {
         if (other instanceof CountedSet.Entry) {
            CountedSet.Entry entry = (CountedSet.Entry)other;
            other = entry.getElement();
            int count = entry.getCount();
            // A zero count removes nothing and returns false. Otherwise the element's count goes
            // from the entry's count to 0, so an entry the delegate no longer matches stays.
            CountedSet multiset = this.delegate();
            return count != 0 ? multiset.setCount(other, count, 0) : false;
         } else {
            return false;
         }
      }
   }
}
