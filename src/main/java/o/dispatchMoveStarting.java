package o;

public interface dispatchMoveStarting {
    /**
     * Both methods deliver a dispatchMoveFinished through the continuation argument.
     */
    Object getCredentials(measuredSize<? super dispatchMoveFinished> continuation);

    Object refreshCredentials(measuredSize<? super dispatchMoveFinished> continuation);
}
