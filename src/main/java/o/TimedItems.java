/*
 * Bundles a list of timed items with a start time and a duration, and derives endTime once at
 * construction.
 */
package o;

import java.util.List;

public final class TimedItems {
   public final ItemList<TimedItem> items;
   public final long startTime;
   public final long duration;
   public final long endTime;

   public TimedItems(List<TimedItem> items, long startTime, long duration) {
      super();
      this.items = ItemList.copyOf(items);
      this.startTime = startTime;
      this.duration = duration;
      // -9223372036854775807L marks an unset time.
      if(this.startTime != -9223372036854775807L && this.duration != -9223372036854775807L) {
         // For example, a start of 1000 and a duration of 500 give an end of 1500.
         this.endTime = this.startTime + this.duration;
      } else {
         // If either input is unset, the end is unset too.
         this.endTime = -9223372036854775807L;
      }
   }
}
