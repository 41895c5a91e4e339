/*
 * Cancellation handler that removes a frame callback posted through a UiDispatcher;
 * ChoreographerFrameClock registers it when it queues the frame through the dispatcher.
 */
package app;

import android.view.Choreographer;

import kotlin.Unit;

final class ChoreographerFrameClock$CancelHandler extends BaseLambda implements OneArgFunction {
    final UiDispatcher element;
    final Choreographer.FrameCallback frameCallback;

    private void removeCallback() {
        this.element.removeFrameCallback(this.frameCallback);
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable th = (Throwable) cause;
        // Runs for any cancellation cause, so a cancelled wait does not later receive a frame.
        removeCallback();
        return Unit.INSTANCE;
    }

    ChoreographerFrameClock$CancelHandler(UiDispatcher element, Choreographer.FrameCallback frameCallback) {
        super(1);
        this.element = element;
        this.frameCallback = frameCallback;
    }
}
