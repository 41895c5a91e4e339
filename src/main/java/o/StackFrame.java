/*
 * One frame of a call chain: its stack trace element, plus a link to the calling frame.
 */
package o;

public interface StackFrame {
  StackFrame getCallerFrame();
  
  StackTraceElement getStackTraceElement();
}
