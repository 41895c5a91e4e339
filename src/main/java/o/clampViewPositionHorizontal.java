/*
 * Consumer holding one int; each accept casts its argument to ensureAnimationInfo and calls write
 * with that int.
 */
package o;

public final class clampViewPositionHorizontal implements Consumer {
    public final int value;

    @Override
    public final void accept(Object obj) {
        int value2 = this.value;
        ((ensureAnimationInfo) obj).write(value2);
    }

    public clampViewPositionHorizontal(int i) {
        this.value = i;
    }
}
