/*
 * Wraps a lazily held message so that it behaves like its resolved value, and adapts map entries
 * and iterators so callers see resolved values instead of LazyField wrappers. equals, hashCode and
 * toString all go through getValue on the stored value, and LazyIterator wraps LazyField-valued
 * entries in LazyEntry as they are visited.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldBase {
   MessageValue value;

   @Override
   public final int hashCode() {
      return getValue(this.value).hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      return getValue(this.value).equals(other);
   }

   @Override
   public final String toString() {
      return getValue(this.value).toString();
   }

   static final class LazyEntry<K> implements Map.Entry<K, Object> {
      Map.Entry<K, LazyField> entry;

      /**
       * The byte argument is ignored; it only gives this constructor a signature distinct from the
       * private one.
       */
      LazyEntry(Map.Entry entry, byte unused) {
         this(entry);
      }

      private LazyEntry(Map.Entry<K, LazyField> entry) {
         this.entry = entry;
      }

      @Override
      public final K getKey() {
         return this.entry.getKey();
      }

      @Override
      public final Object getValue() {
         LazyField field = (LazyField)this.entry.getValue();
         // A missing field reads as null rather than throwing.
         return field == null ? null : field.getValue(field.value);
      }

      @Override
      public final Object setValue(Object newValue) {
         // Clearing rawData and cachedData leaves the new message as the field's only state. The
         // old parsedValue is returned, and it is null if none was set.
         if (newValue instanceof MessageValue) {
            LazyFieldBase field = (LazyField)this.entry.getValue();
            MessageValue message = (MessageValue)newValue;
            MessageValue previous = field.parsedValue;
            field.rawData = null;
            field.cachedData = null;
            field.parsedValue = message;
            return previous;
         } else {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
         }
      }
   }

   static final class LazyIterator<K> implements Iterator {
      private Iterator<Map.Entry<K, Object>> iterator;

      public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
         this.iterator = iterator;
      }

      @Override
      public final boolean hasNext() {
         return this.iterator.hasNext();
      }

      @Override
      public final void remove() {
         this.iterator.remove();
      }

      @Override
      public final Object next() {
         Map.Entry entry = this.iterator.next();
         // Entries whose value is not a LazyField pass through unchanged.
         return (Object)(entry.getValue() instanceof LazyField ? new LazyEntry(entry, (byte)0) : entry);
      }
   }
}
