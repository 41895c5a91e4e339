/*
 * Runnable that, when run, computes the stored ScrollRequest on its ScrollController and delivers
 * the result to that controller's listener.
 */
package app;

public final class SmoothScrollRunnable implements Runnable {
    public final ScrollController controller;
    public final ScrollRequest request;

    @Override
    public final void run() {
        ScrollController scrollController = this.controller;
        ScrollRequest scrollRequest = this.request;
        // Both compute and onResult run on whatever thread runs this Runnable.
        scrollController.listener.onResult(scrollController.compute(scrollRequest));
    }

    public SmoothScrollRunnable(ScrollController scrollController, ScrollRequest scrollRequest) {
        this.controller = scrollController;
        this.request = scrollRequest;
    }
}
