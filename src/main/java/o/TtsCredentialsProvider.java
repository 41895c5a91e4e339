package o;

import kotlin.coroutines.Continuation;

public interface TtsCredentialsProvider {
    /**
     * Both methods deliver a TtsCredentials through the continuation argument.
     */
    Object getCredentials(Continuation<? super TtsCredentials> continuation);

    Object refreshCredentials(Continuation<? super TtsCredentials> continuation);
}
