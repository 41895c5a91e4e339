/*
 * A hit-testable touch area that has a ratio and accepts a registered listener.
 */
package o;

public interface TouchTarget {
  boolean isInside(float x, float y, isInputMethodNotNeeded listener);
  
  float getRatio();
  
  void registerListener(isInputMethodNotNeeded listener);
}
