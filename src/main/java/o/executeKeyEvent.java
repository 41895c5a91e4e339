/*
 * Holds two values of the same nested type and a count, all set once in the constructor. Its
 * interface callback ignores its int argument and only invokes one method on the object it
 * receives.
 */
package o;

import android.os.RemoteException;

public final class executeKeyEvent implements ListViewCompat.getDefaultImpl {
    public final int count;
    public final setAnswerButtonColorHint.onTransact first;
    public final setAnswerButtonColorHint.onTransact second;

    @Override public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer remoteActionCompatParcelizer, int n) throws RemoteException {
        remoteActionCompatParcelizer.AudioAttributesCompatParcelizer();
    }

    public executeKeyEvent(setAnswerButtonColorHint.onTransact onTransact, setAnswerButtonColorHint.onTransact onTransact2, int n) {
        this.first = onTransact;
        this.second = onTransact2;
        this.count = n;
    }
}
