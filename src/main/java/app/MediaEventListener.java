/*
 * A media event callback interface in which every method has an empty default. An implementer
 * overrides only the events it needs, and all other events are silently dropped. Dispatcher pairs
 * one listener with the Handler meant to run its callbacks; CountEventRunnable reads that listener
 * to deliver onCount.
 */
package app;

import android.os.Handler;

public interface MediaEventListener {
  default void onEntryData(EntryData entryData) {}
  
  default void onCount(int count, long elapsedMs) {}
  
  default void onObject(Object output, long timeMs) {}
  
  default void onName(String name) {}
  
  default void handleCounters(CounterSet counters) {}
  
  default void onRetry(RetryInfo retry) {}
  
  default void onError(Exception error) {}
  
  default void onTick(long time, int count) {}
  
  default void acceptCounters(CounterSet counters) {}
  
  default void onFormat(FormatInfo format, ReuseInfo reuse) {}
  
  default void onTransfer(String name, long first, long second) {}
  
  public static final class Dispatcher {
    final MediaEventListener listener;
    
    final Handler handler;
    
    // Without a listener there is nothing to post, so the handler is dropped.
    public Dispatcher(Handler handler, MediaEventListener listener) {
      if (listener != null) {
        Handler checkedHandler = (Handler)handler;
      } else {
        handler = null;
      } 
      this.handler = handler;
      this.listener = listener;
    }
  }
}
