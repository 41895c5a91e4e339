/*
 * A consumer that holds a request callback and an exception; accept casts its argument to Request,
 * so any other type fails with a ClassCastException.
 */
package o;

public final class ResultErrorConsumer implements Callbacks.Consumer {
    public final Request.Callback callback;
    public final Exception exception;

    public ResultErrorConsumer(Request.Callback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override // o.Callbacks.Consumer
    public final void accept(Object obj) {
        Request request = (Request) obj;
    }
}
