/*
 * Stores value into target.getDefaultImpl only while target.IconCompatParcelizer is zero. It then
 * passes the old and new values to target.onTransact.e1 when they differ.
 */
package o;

public final class setEditChoicesBeforeSending implements Runnable {
    public final setAllowDataType target;
    public final Object value;

    public setEditChoicesBeforeSending(setAllowDataType target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        setAllowDataType target = this.target;
        Object value = this.value;
        if (target.IconCompatParcelizer == 0) {
            Object previous = target.getDefaultImpl;
            // The field is overwritten before the comparison, so an equal value still replaces the
            // stored reference.
            target.getDefaultImpl = value;
            // A null previous value throws NullPointerException here, after the store.
            if (previous.equals(value)) {
                return;
            }
            target.onTransact.e1(previous, value);
        }
    }
}
