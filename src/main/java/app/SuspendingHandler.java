/*
 * A handler that tests input with accepts and processes it through a continuation.
 */
package app;

import kotlin.Unit;

public interface SuspendingHandler extends BaseHandler {
    boolean accepts(HandlerInput input);

    Object handle(HandlerInput input, ResultContinuation<? super Unit> continuation);
}
