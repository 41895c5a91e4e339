/*
 * ReadingState with a fixed active flag and no listener list, since onTransact returns null.
 * toString prints "Empty{Active}" when the flag is true and "Empty{New}" otherwise.
 */
package o;

final class setSelectedBookIds implements ReadingState {
    private final boolean active;

    public setSelectedBookIds(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean getDefaultImpl() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(getDefaultImpl() ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final ListenerList onTransact() {
        return null;
    }
}
