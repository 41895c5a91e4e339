/*
 * Interface exposing a boolean query and two overloads that take a long.
 */
package o;

public interface dispatchKeyShortcutEvent {
    boolean asInterface();

    long getDefaultImpl(long j);

    Object getDefaultImpl(long j, measuredSize<? super HelperWidget> continuation);
}
