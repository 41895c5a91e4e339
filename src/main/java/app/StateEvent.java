/*
 * Holds a state snapshot, an overwrite flag and a count for delivery through a ListenerList, and
 * expects each listener it is applied to to be a StateListener.
 */
package app;

public final class StateEvent implements ListenerList.Consumer {
    public final boolean overwrite;
    public final StateListener.Snapshot holder;
    public final int count;

    public StateEvent(StateListener.Snapshot parcelReadWriteHelper, boolean overwrite, int count) {
        this.holder = parcelReadWriteHelper;
        this.overwrite = overwrite;
        this.count = count;
    }

    @Override
    public final void accept(Object obj) {
        StateListener listener = (StateListener) obj;
    }
}
