/*
 * Receiver of drop session callbacks. Every callback defaults to doing nothing except handleEvent,
 * which implementations must supply.
 */
package o;

public interface FrameHandler {
    default void onChanged(DropEvent event) {
    }

    default void onExited(DropEvent event) {
    }

    default void onEnded(DropEvent event) {
    }

    default void onEntered(DropEvent event) {
    }

    default void onMoved(DropEvent event) {
    }

    boolean handleEvent(DropEvent event);
}
