/*
 * A result type built only through create(). Its public setters pass every value, error or source
 * straight to AbstractResult and return its outcome.
 */
package o;

public final class InvalidResult<V> extends AbstractResult<V> {
   private InvalidResult() {
   }

   public static <V> InvalidResult<V> create() {
      return new InvalidResult<>();
   }

   @Override
   public final boolean setValue(V value) {
      return super.setValue(value);
   }

   @Override
   public final boolean setError(Throwable error) {
      return super.setError(error);
   }

   @Override
   public final boolean setFrom(PendingResult<? extends V> source) {
      return super.setFrom(source);
   }
}
