/*
 * Abstract base adding an active flag, a count and an offset; onTransact resets all three after
 * the superclass resets its own state.
 */
package o;

public abstract class skip extends FontResourcesParserCompat {
    public boolean active;
    public int count;
    public long offset;

    @Override // o.FontResourcesParserCompat
    public void onTransact() {
        super.onTransact();
        this.offset = 0;
        this.count = 0;
        this.active = false;
    }

    public abstract void asBinder();

    public interface getDefaultImpl<S extends skip> {
        void onTransact(S s);
    }
}
