/*
 * Runnable that sends a custom command with extras through a controller, but only if the action
 * appears among the session's available commands with code 0 or ActionRules allows it. While
 * disconnected, the command list is taken as empty and the send completes at once with a result of
 * -100. Otherwise the implementation sends the command. Either way, the resulting future notifies
 * a callback bound to the owner and action, through DirectExecutor.
 */
package app;

import android.os.Bundle;

import java.util.Iterator;

public final class CustomCommandTask implements Runnable {
    public final CustomCommandClient owner;
    public final Controller session;
    public final String customAction;
    public final Bundle extras;

    public CustomCommandTask(CustomCommandClient client, Controller controller, String action, Bundle bundle) {
        owner = client;
        session = controller;
        customAction = action;
        extras = bundle;
    }

    @Override
    public final void run() {
        session.checkThread();
        // A disconnected session counts as having no commands, so only ActionRules can then let
        // the send go ahead.
        Iterator iterator = (!session.impl.isConnected() ? CommandSet.EMPTY
                : session.impl.getCommands()).commands.iterate();
        Command found;
        // The scan stops at the first command with code 0 whose action equals customAction. If the
        // list runs out first, found is left null.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = (Command) iterator.next();
        } while (found.code != 0 || !found.action.equals(customAction));
        // Send only when the action is an available custom command or is allowed anyway.
        if (found != null || ActionRules.isAllowed(customAction)) {
            Command command = new Command(customAction, extras);
            // The extras travel inside the command, and an empty bundle is passed as the separate
            // argument bundle.
            Bundle bundle = Bundle.EMPTY;
            session.checkThread();
            // If the new command's code is nonzero, IllegalArgumentException is thrown before
            // anything is sent.
            if (command.code != 0) {
                throw new IllegalArgumentException("command must be a custom command");
            }
            ResultFuture future;
            if (session.impl.isConnected()) {
                future = session.impl.sendCustomCommand(command, bundle);
            } else {
                // Not connected: complete at once with an error result.
                CommandResult result = new CommandResult(-100);
                future = new ImmediateFuture<>(result);
            }
            CustomCommandClient$2 callback = new CustomCommandClient$2(owner, customAction);
            DirectExecutor executor = DirectExecutor.INSTANCE;
            future.addListener(new FutureCallbacks.CallbackRunnable<>(future, callback), executor);
        }
    }
}
