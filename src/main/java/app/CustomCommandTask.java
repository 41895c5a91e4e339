/*
 * Runs one custom command from a connected controller on the session and returns its result
 * through a BrowserService.Result. It builds a CustomCommand from the action with empty extras and
 * checks that the controller may send it. If so, the session handles the command with the caller's
 * extras, and the finished future is passed to SessionStub.forwardResult.
 */
package app;

import android.os.Bundle;

public final class CustomCommandTask implements Runnable {
    public final BrowserService.Result callback;
    public final SessionManager.ControllerInfo controller;
    public final Bundle extras;
    public final SessionStub stub;
    public final String action;

    public CustomCommandTask(SessionStub stub, String action, SessionManager.ControllerInfo controller, BrowserService.Result callback, Bundle extras) {
        this.stub = stub;
        this.action = action;
        this.controller = controller;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final void run() {
        SessionStub stub = this.stub;
        String action = this.action;
        SessionManager.ControllerInfo controller = this.controller;
        BrowserService.Result callback = this.callback;
        Bundle extras = this.extras;
        // The permission check matches on the action with Bundle.EMPTY, so the caller's extras
        // play no part in it; they go to handleCommand only.
        CustomCommand command = new CustomCommand(action, Bundle.EMPTY);
        // A controller without this command gets a null result at once, and the session never sees
        // the request.
        if (!stub.connectedControllers.hasCommand(controller, command)) {
            callback.sendResult(null);
            return;
        }
        new SessionStub.ResultForwarder(stub.session, callback);
        ResultFuture future = stub.session.handleCommand(controller, command, extras);
        // DirectExecutor runs the forwarding on whichever thread completes the future, so no hop
        // to another thread happens here.
        future.addListener(() -> SessionStub.forwardResult(future, callback), DirectExecutor.INSTANCE);
    }
}
