/*
 * Declares a callback that receives the target being attached.
 */
package app;

public interface AttachListener extends Listener {
    void onAttach(AttachTarget target);
}
