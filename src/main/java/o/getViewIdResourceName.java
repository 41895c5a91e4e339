/*
 * Consumer that captures a target and an index, and on each call passes the index and the target's
 * MediaDescriptionCompat.write value to the received object's asInterface.
 */
package o;

public final class getViewIdResourceName implements getExternalCacheDirs.Consumer {
    public final WindowInsetsControllerCompatImpl26 target;
    public final int index;

    public getViewIdResourceName(WindowInsetsControllerCompatImpl26 target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * The argument is cast to setAnswerButtonColorHint.Receiver, so any other type throws
     * ClassCastException.
     */
    @Override
    public final void onTransact(Object obj) {
        WindowInsetsControllerCompatImpl26 target = this.target;
        int index = this.index;
        ((setAnswerButtonColorHint.Receiver) obj).asInterface(index,
                target.MediaDescriptionCompat.write);
    }
}
