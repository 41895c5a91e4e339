/*
 * When insets are applied, posts an ApplyUpdateTask carrying the stored update to the controller's
 * handler.
 */
package o;

public final class ConditionalInsetsListener implements InsetsEvents.InsetsListener {
    public final int code;
    public final StateUpdate update;

    public ConditionalInsetsListener(int code, StateUpdate update) {
        this.code = code;
        this.update = update;
    }

    @Override
    public final void onApplyInsets(InsetsController controller) {
        StateUpdate r = this.update;
        // With no owner the update is dropped, not queued for later.
        if (controller.owner != null) {
            controller.getHandler().post(new ApplyUpdateTask(controller, r));
        }
    }
}
