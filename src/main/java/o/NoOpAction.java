/*
 * Single-method action interface whose Holder keeps one shared lambda that does nothing when
 * performed.
 */
package o;

public interface NoOpAction {
    void perform();

    /**
     * DEFAULT is the Holder instance, not an action; the no-op comes from getNoOp.
     */
    Holder DEFAULT = Holder.INSTANCE;

    static final class Holder {
        static final Holder INSTANCE = new Holder();
        private static final NoOpAction NO_OP = () -> {};

        private Holder() {}

        public static NoOpAction getNoOp() {
            return NO_OP;
        }
    }
}
