/*
 * Consumer holding only a Request entry. accept casts its argument to Request, so other types
 * throw ClassCastException.
 */
package o;

public final class DrawableCompatApi23Impl implements ListenerGroup.Consumer {
    public final Request.Entry entry;

    public DrawableCompatApi23Impl(Request.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(Object obj) {
        Request request = (Request) obj;
    }
}
