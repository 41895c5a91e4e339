/*
 * Picks a job id within [min, max] from the value stored under "next_job_scheduler_id", and runs
 * as a Callable that returns the id as an Integer.
 */
package o;

import java.util.concurrent.Callable;

public final class JobIdAllocator implements Callable {
   public final WorkStore database;
   public final int max;
   public final int min;

   public JobIdAllocator(WorkStore database, int min, int max) {
      this.database = database;
      this.min = min;
      this.max = max;
   }

   @Override
   public final Object call() {
      WorkStore database = this.database;
      int id = this.min;
      int max = this.max;
      int storedId = IdPreferences.getInt(database.preferences, "next_job_scheduler_id");
      // Both bounds are inclusive: with min 0 and max 100, a stored 100 is returned as is, while a
      // stored 101 or -1 gives 0 and stores 1.
      if(id <= storedId && storedId <= max) {
         // This branch returns the stored value without writing anything back.
         id = storedId;
      } else {
         // An out-of-range stored id restarts the sequence: return min and store min + 1.
         PreferenceDao dao = database.preferences.dao();
         Long nextId = Long.valueOf((long)(id + 1));
         dao.insert(new Preference("next_job_scheduler_id", nextId));
      }

      return Integer.valueOf(id);
   }
}
