/*
 * Runnable that delivers a stored error to the listener of the owning dispatcher, using a Pair
 * whose first element is an Integer index and whose second is a PeriodId.
 */
package o;

public final class ErrorEventTask implements Runnable {
  public final EventDispatcher.ListenerEntry owner;
  public final android.util.Pair windowAndPeriod;
  public final Exception error;

  public ErrorEventTask(EventDispatcher.ListenerEntry owner, android.util.Pair windowAndPeriod, Exception error) {
    this.owner = owner;
    this.windowAndPeriod = windowAndPeriod;
    this.error = error;
  }

  @Override
  public final void run() {
    EventDispatcher.ListenerEntry owner = this.owner;
    android.util.Pair windowAndPeriod = this.windowAndPeriod;
    Exception error = this.error;
    // The casts throw if the Pair holds other types, and a null first element fails when it is
    // unboxed.
    owner.this$0.listener.onError(((Integer)windowAndPeriod.first).intValue(), (SourceInfo.PeriodId)windowAndPeriod.second, error);
  }
}
