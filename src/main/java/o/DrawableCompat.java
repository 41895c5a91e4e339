/*
 * Consumer holding a Request entry, a Target and a Timing, all fixed at construction. accept casts
 * its argument to Request, so any other type throws ClassCastException.
 */
package o;

public final class DrawableCompat implements ListenerGroup.Consumer {
    public final Request.Entry entry;
    public final Target target;
    public final Timing timing;

    public DrawableCompat(Request.Entry entry, Target target, Timing timing) {
        this.entry = entry;
        this.target = target;
        this.timing = timing;
    }

    @Override
    public final void accept(Object obj) {
        Request request = (Request) obj;
    }
}
