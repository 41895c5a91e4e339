/*
 * A context element that wraps one JobHandle and acts as a one-element context under the shared
 * KEY. get returns the element itself only for KEY. minusKey returns the empty context for KEY and
 * the element itself for any other key. fold applies the operation once to the element, and plus
 * leaves merging to TaskContext.Defaults.combine.
 */
package o;

final class JobContextElement implements TaskContext.Element {
   /**
    * One key instance shared by every element of this type; get and minusKey match against it by
    * equality.
    */
   public static final KeyObject KEY = new KeyObject((byte)0);
   final JobHandle job;

   public JobContextElement(JobHandle job) {
      NullChecks.checkParameter(job, "");
      this.job = job;
   }

   @Override
   public final <R> R fold(R initial, BinaryFunction<? super R, ? super TaskContext.Element, ? extends R> operation) {
      NullChecks.checkParameter(operation, "");
      return operation.invoke(initial, this);
   }

   @Override
   public final <E extends TaskContext.Element> E get(TaskContext.Key<E> key) {
      NullChecks.checkParameter(key, "");
      if (NullChecks.isEqual(this.getKey(), key)) {
         E result = (E)this;
         NullChecks.requireNotNull(result, "");
         return result;
      }

      return null;
   }

   @Override
   public final TaskContext minusKey(TaskContext.Key<?> key) {
      NullChecks.checkParameter(key, "");
      return NullChecks.isEqual(this.getKey(), key) ? (TaskContext)EmptyTaskContext.INSTANCE : (TaskContext)this;
   }

   @Override
   public final TaskContext plus(TaskContext context) {
      NullChecks.checkParameter(context, "");
      return TaskContext.Defaults.combine((TaskContext)this, context);
   }

   @Override
   public final TaskContext.Key<JobContextElement> getKey() {
      // The raw cast only drops the type argument; KEY already implements Key<JobContextElement>.
      return (TaskContext.Key)KEY;
   }

   public static final class KeyObject implements TaskContext.Key<JobContextElement> {
      private KeyObject() {
      }

      /**
       * The byte argument is ignored; this constructor just forwards to the private no-arg one.
       */
      public KeyObject(byte unused) {
         this();
      }
   }
}
