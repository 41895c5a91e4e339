/*
 * Consumer holding a Request entry and an int value set at construction. accept casts its argument
 * to Request, so any other type throws ClassCastException.
 */
package o;

public final class DrawableCompatApi21Impl implements ListenerGroup.Consumer {
    public final int value;
    public final Request.Entry entry;

    public DrawableCompatApi21Impl(Request.Entry entry, int value) {
        this.entry = entry;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        Request request = (Request) obj;
    }
}
