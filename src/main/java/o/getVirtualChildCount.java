/*
 * Abstract base for objects applied to a target with a size and an alpha. Each instance takes a
 * long id from a static helper when it is constructed.
 */
package o;

public abstract class getVirtualChildCount {
    private static final Companion COMPANION = new Companion((byte) 0);
    private final long id;

    public abstract void applyTo(long size, getSelectedItemPosition target, float alpha);

    private getVirtualChildCount() {
        onTouchObserved.getDefaultImpl companion = onTouchObserved.onTransact;
        this.id = onTouchObserved.getDefaultImpl.asInterface();
    }

    /**
     * The byte argument is ignored; this constructor only gives subclasses a public path to the
     * private one that assigns the id.
     */
    public getVirtualChildCount(byte b) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
