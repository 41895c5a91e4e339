/*
 * Callback-list action that binds each receiver it is given to a fixed index. It passes the
 * owner's description writer, and the owner and index are set at construction.
 */
package o;

public final class IndexedBinder implements CallbackList.Action {
    public final WindowInsetsControllerCompatImpl26 owner;
    public final int index;

    @Override
    public final void accept(Object obj) {
        WindowInsetsControllerCompatImpl26 owner = this.owner;
        int id = index;
        // The argument must be a receiver, or the cast throws.
        ReceiverHost.Receiver state = (ReceiverHost.Receiver) obj;
        state.bind(id, owner.description.writer);
    }

    public IndexedBinder(WindowInsetsControllerCompatImpl26 owner, int id) {
        this.owner = owner;
        this.index = id;
    }
}
