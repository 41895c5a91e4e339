/*
 * Holds an onViewStateRestored and an Integer. When used as a getExternalCacheDirs.Consumer, it
 * hands the ComponentActivity field of the held instance and the integer to the receiver it is
 * given.
 */
package o;

public final class setCollectionInfo implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored getDefaultImpl;
    public final Integer onTransact;

    /**
     * The argument must be a setAnswerButtonColorHint.Receiver or the cast throws
     * ClassCastException. A null Integer makes intValue throw NullPointerException.
     */
    @Override
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).asBinder(this.getDefaultImpl.ComponentActivity, this.onTransact.intValue());
    }

    public setCollectionInfo(onViewStateRestored getDefaultImpl, Integer onTransact) {
        this.getDefaultImpl = getDefaultImpl;
        this.onTransact = onTransact;
    }
}
