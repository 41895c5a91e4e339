/*
 * A thread pool with three fixed workers, in which waiting tasks are ordered by request priority
 * rather than by arrival. submit wraps each RequestTask in a Comparable PriorityTask, which the
 * PriorityBlockingQueue needs in order to sort its elements.
 */
package app;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class PriorityExecutor extends ThreadPoolExecutor {
   PriorityExecutor() {
      // Core and max are both 3 and the queue is unbounded, so no extra threads ever start. A task
      // submitted while a worker is free starts at once and skips the ordering.
      super(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new ThreadUtils.WorkerThreadFactory());
   }

   @Override
   public final Future<?> submit(Runnable runnable) {
      PriorityExecutor.PriorityTask task = new PriorityExecutor.PriorityTask((RequestTask)runnable);
      // execute rather than super.submit, so the queued element is the Comparable PriorityTask
      // itself. The returned Future yields null once the task finishes.
      this.execute(task);
      return task;
   }

   static final class PriorityTask extends FutureTask<RequestTask> implements Comparable {
      private final RequestTask task;

      // Higher priorities come first; equal priorities keep their sequence order.
      @Override
      public final int compareTo(Object other) {
         Request.Priority priority = this.task.priority;
         Request.Priority otherPriority = ((PriorityTask)other).task.priority;
         // Example: ordinals 2 and 1 give 1 - 2 = -1, so the ordinal-2 task is taken first. Equal
         // priorities with sequences 5 and 8 give -3, so sequence 5 goes first.
         return priority == otherPriority ? this.task.sequence - ((PriorityTask)other).task.sequence : otherPriority.ordinal() - priority.ordinal();
      }

      PriorityTask(RequestTask task) {
         super(task, null);
         this.task = task;
      }
   }
}
