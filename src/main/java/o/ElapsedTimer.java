/*
 * Start/stop timer in which a startTime of -1 marks it idle. start throws if the timer is already
 * running, and stop throws if it was never started. start records the name and stop clears it, so
 * one timer can be reused.
 */
package o;

final class ElapsedTimer implements TimingTracer {
  private final String label;

  private long startTime;
  private String name;

  ElapsedTimer(String str) {
    label = str;
    startTime = -1L;
    name = null;
  }

  @Override
  public final void start(String str) {
    if (startTime != -1) {
      throw new IllegalStateException("Timer was already started");
    }
    startTime = System.nanoTime();
    name = str;
  }

  @Override
  public final void stop() {
    if (startTime == -1) {
      throw new IllegalStateException("Timer was not started");
    }
    // Elapsed milliseconds, stored into an argument array that is never used.
    (new Object[1])[0] = (System.nanoTime() - startTime) / 1E06F;
    startTime = -1L;
    name = null;
  }
}
