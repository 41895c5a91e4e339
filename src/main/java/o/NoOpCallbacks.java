/*
 * Implements the three BaseActivity11 callbacks it overrides as empty methods, so calling them has
 * no effect.
 */
package o;

final class NoOpCallbacks implements BaseActivity11 {
    @Override // o.BaseActivity11
    public final void asInterface() {
    }

    @Override // o.BaseActivity11
    public final void onHidden() {
    }

    @Override // o.BaseActivity11
    public final void onTransact() {
    }
}
