/*
 * Captures a calculator, a request and a listener so that a request's combined result can be
 * dispatched later on whatever thread runs it.
 */
package o;

public final class ContrastRunnable implements Runnable {
    public final ContrastCalculator owner;
    public final ContrastRequests.Request request;
    public final PatternsCompat.asBinder listener;

    public ContrastRunnable(final ContrastCalculator owner,
            final ContrastRequests.Request request,
            final PatternsCompat.asBinder listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final ContrastCalculator calculator = owner;
        final ContrastRequests.Request currentRequest = request;
        final PatternsCompat.asBinder currentListener = listener;
        final ResultDispatcher dispatcher = calculator.dispatcher;
        // The request is marked dispatched before dispatch is called, so anything that checks the
        // flag during or after delivery already sees it set.
        currentRequest.dispatched = true;
        // The request's first and second values are merged by ContrastRequests.combine, and the
        // calculator's dispatcher delivers the result to the listener.
        dispatcher.dispatch(ContrastRequests.combine(currentRequest.first, currentRequest.second), currentListener);
    }
}
