/*
 * Captures an owner, three values and a flags int, and passes them all to the static render when
 * invoked with two arguments. The first argument is cast to SlotStore and the second is ignored.
 */
package o;

public final class ImageTintInvoker implements Invokable2 {
    public final int flags;
    public final ImageTintContent owner;
    public final Object third;
    public final Object first;
    public final Object second;

    public ImageTintInvoker(ImageTintContent owner, Object first, Object second, Object third, int flags) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // o.Invokable2
    public final Object invoke(Object obj, Object obj2) {
        ImageTintContent owner = this.owner;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        int flags = this.flags;
        // A first argument that is not a SlotStore makes this cast throw ClassCastException.
        SlotStore store = (SlotStore) obj;
        return ImageTintContent.render(owner, first, second, third, flags, store);
    }
}
