/*
 * Returns the process CPU time as an id, re-reading it only when the shared static counter is a
 * multiple of 8491089. As a Producer, invoke hands back DeferredTask.compute on the task given at
 * construction.
 */
package app;

public final class IdGenerator implements Producer {
    public static int cachedId;
    public static int counter;

    private DeferredTask task;

    public static int nextId() {
        // the cached value is refreshed once every 8491089 calls
        int id = counter % 8491089;
        counter++;
        if (id != 0) {
            return cachedId;
        }
        // The counter starts at zero, so the first call reads the CPU time and the next 8491088
        // calls return that cached value.
        return cachedId = (int) android.os.Process.getElapsedCpuTime();
    }

    public IdGenerator(DeferredTask task) {
        this.task = task;
    }

    @Override
    public final Object invoke() {
        return DeferredTask.compute(this.task);
    }
}
