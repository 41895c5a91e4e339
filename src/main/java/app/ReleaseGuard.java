/*
 * Guards an object against use after release. Released keeps a single flag that setReleased writes
 * and checkNotReleased reads, throwing IllegalStateException while it is true. Calling
 * setReleased(false) clears the flag, so checks pass again.
 */
package app;

/**
 * Tracks whether something has been released.
 */
public abstract class ReleaseGuard {

    abstract void setReleased(boolean released);

    /**
     * Throws once the guard has been marked as released.
     */
    public abstract void checkNotReleased();

    private ReleaseGuard() {
    }

    public static final class Released extends ReleaseGuard {
        /**
         * Volatile, so a release made on one thread is seen by checkNotReleased on another.
         */
        private volatile boolean released;

        public Released() {
            super((byte) 0);
        }

        @Override
        public final void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    ReleaseGuard(byte b) {
        this();
    }
}
