/*
 * Consumer holding two ints; each accept casts its argument to ensureAnimationInfo and calls
 * getDefaultImpl with first then second, keeping their order.
 */
package o;

public final class clampViewPositionVertical implements Consumer {
    public final int first;
    public final int second;

    @Override
    public final void accept(Object obj) {
        int i = this.first;
        int i2 = this.second;
        ((ensureAnimationInfo) obj).getDefaultImpl(i, i2);
    }

    public clampViewPositionVertical(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
