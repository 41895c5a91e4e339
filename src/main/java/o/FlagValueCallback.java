/*
 * Consumer that applies the stored enabled flag and mode to each FlagTarget passed in; any other
 * argument type fails the cast.
 */
package o;

public final class FlagValueCallback implements Consumer {
    public final boolean enabled;
    public final int mode;

    public FlagValueCallback(boolean enabled, int mode) {
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        boolean z = this.enabled;
        int i = this.mode;
        ((FlagTarget) obj).applyFlag(z, i);
    }
}
