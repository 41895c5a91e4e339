/*
 * Consumer that holds three ints and passes them, in the same order, to onTransact on each object
 * it accepts.
 */
package o;

public final class getVirtualViewAt implements Consumer {
    public final int first;
    public final int second;
    public final int third;

    @Override
    public final void accept(Object obj) {
        // The accepted object must be an ensureAnimationInfo, otherwise the cast throws
        // ClassCastException.
        int first = this.first;
        int second = this.second;
        int third = this.third;
        ((ensureAnimationInfo) obj).onTransact(first, second, third);
    }

    public getVirtualViewAt(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
