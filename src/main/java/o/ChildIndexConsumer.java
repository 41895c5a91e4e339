/*
 * Passes its stored index to applyIndex on whatever object it is given, after casting that object
 * to IndexTarget.
 */
package o;

public final class ChildIndexConsumer implements ObjectAction {
    public final int index;

    @Override
    public final void perform(Object obj) {
        ((IndexTarget) obj).applyIndex(this.index);
    }

    public ChildIndexConsumer(int index) {
        this.index = index;
    }
}
