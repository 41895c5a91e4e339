/*
 * Runs one step of a processing chain: it transforms the owner's current value and posts a
 * follow-up task with the result to the owner's secondary executor.
 */
package o;

public final class SharedElementCallback implements Runnable {
  public final setAllowDataType owner;
  public final getFirstInstalledVersion transformer;

  public SharedElementCallback(setAllowDataType owner, getFirstInstalledVersion transformer) {
    this.owner = owner;
    this.transformer = transformer;
  }
  
  @Override
  public final void run() {
    setAllowDataType queue = this.owner;
    // The new value is stored back on the owner before it is handed on. The next run therefore
    // starts from it, even when the follow-up task is not posted.
    Object value = queue.value = this.transformer.apply(queue.value);
    addNextIntent ofTaskAddNext = new addNextIntent(queue, value);
    // only hand the task over while the executor's thread is still running
    if (queue.secondaryExecutor.getLooper().getThread().isAlive())
      queue.secondaryExecutor.execute(ofTaskAddNext); 
  }
}
