/*
 * Delivers one onCount call, with the stored state and timestamp, to the listener held by a
 * MediaEventListener.Dispatcher whenever it is run.
 */
package app;

public final class CountEventRunnable implements Runnable {
  public final MediaEventListener.Dispatcher listenerInfo;
  
  public final int state;
  
  public final long timestampMs;
  
  public CountEventRunnable(MediaEventListener.Dispatcher listenerInfo, int state, long timestampMs) {
    this.listenerInfo = listenerInfo;
    this.state = state;
    this.timestampMs = timestampMs;
  }
  
  @Override
  public final void run() {
    Casts.nonNull(this.listenerInfo.listener).onCount(this.state, this.timestampMs);
  }
}
