/*
 * Asks the library session to handle a request for one string argument, but only for a permitted
 * controller. The Bundle extras are turned into LibrarySession.Params with the session context
 * before the call. Nothing is returned or reported back.
 */
package app;

import android.os.Bundle;

public final class LibraryRequestTask implements Runnable {
    public final Bundle extras;
    public final SessionManager.ControllerInfo controller;
    public final String argument;
    public final SessionStub stub;

    public LibraryRequestTask(SessionStub stub, SessionManager.ControllerInfo controller, Bundle extras, String argument) {
        this.stub = stub;
        this.controller = controller;
        this.extras = extras;
        this.argument = argument;
    }

    @Override
    public final void run() {
        SessionStub stub = this.stub;
        SessionManager.ControllerInfo controller = this.controller;
        Bundle extras = this.extras;
        String argument = this.argument;
        // A controller without command code 50001 is skipped silently, with no error or reply.
        if (stub.connectedControllers.hasCommandCode(controller, 50001)) {
            LibrarySession.Params params = ParamsConverter.toParams(stub.session.sessionContext, extras);
            stub.session.handleRequest(controller, argument, params);
        }
    }
}
