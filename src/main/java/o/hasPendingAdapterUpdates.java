/*
 * Captures an id, a getScrollState, three strings and a float at construction so that one static
 * call can be handed around as a Runnable and run later.
 */
package o;

public final class hasPendingAdapterUpdates implements Runnable {
    private long id;
    private getScrollState scrollState;
    private String message;
    private String text1;
    private String text2;
    private float ratio;

    public hasPendingAdapterUpdates(long id, getScrollState scrollState, String message, String text1, String text2, float ratio) {
        this.id = id;
        this.scrollState = scrollState;
        this.message = message;
        this.text1 = text1;
        this.text2 = text2;
        this.ratio = ratio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The held values go to the static method in constructor order, with the getScrollState
        // instance passed as an argument rather than used as the call's target.
        getScrollState.onTransact(this.id, this.scrollState, this.message, this.text1, this.text2, this.ratio);
    }
}
