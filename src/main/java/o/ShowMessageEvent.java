/*
 * Supplies an Executor. Each get() call creates a new single-thread executor and wraps it in
 * getBookImageURL.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ShowMessageEvent implements RedeemCouponCodeEvent<Executor> {
  @Override
  public final Executor get() {
    return (Executor)new getBookImageURL(Executors.newSingleThreadExecutor());
  }
  
  /**
   * The nested holder creates the shared instance only when Holder is first accessed.
   */
  static final class Holder {
    static final ShowMessageEvent INSTANCE = new ShowMessageEvent();
  }
}
