package o;

import kotlin.coroutines.Continuation;

public interface dispatchMoveStarting {
    /**
     * Both methods deliver a dispatchMoveFinished through the continuation argument.
     */
    Object getCredentials(Continuation<? super TtsCredentials> continuation);

    Object refreshCredentials(Continuation<? super TtsCredentials> continuation);
}
