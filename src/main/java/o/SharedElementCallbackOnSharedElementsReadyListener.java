/*
 * Declares a contract that reports start and end times and minimum and maximum sizes, and builds a
 * getMainExecutor for a Looper and Handler.Callback. DEFAULT_IMPL is a parsePathStrategy instance.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public interface SharedElementCallbackOnSharedElementsReadyListener {
  public static final SharedElementCallbackOnSharedElementsReadyListener DEFAULT_IMPL = new parsePathStrategy();
  
  long getEndTime();
  
  long getMaxSize();
  
  long getMinSize();
  
  long getStartTime();
  
  getMainExecutor createExecutor(Looper looper, Handler.Callback callback);
}
