/*
 * Posts Runnables, gets and sets a long, clears callbacks and answers a boolean query.
 */
package o;

public interface getLifecycleScope {
    void asInterface(Runnable runnable);

    long getDefaultImpl();

    void getDefaultImpl(long value);

    void clearCallbacks();

    boolean write();
}
