/*
 * Captures dialog parameters, a callback, two arguments, a handler and a position so that a later
 * two-argument call can render dialog buttons with them.
 */
package o;

public final class ButtonHandlerFunction implements TwoArgFunction {
    public final int position;
    public final DialogParams params;
    public final ButtonHandler handler;
    public final Object secondArg;
    public final Object firstArg;
    public final DialogParams.Callback callback;

    public ButtonHandlerFunction(DialogParams params, DialogParams.Callback callback, Object firstArg, Object secondArg, ButtonHandler handler, int position) {
        this.params = params;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        DialogParams dialogParams = this.params;
        return DialogButtons.render(dialogParams, this.callback, this.firstArg, this.secondArg, this.handler, this.position, (RenderScope) scope);
    }
}
