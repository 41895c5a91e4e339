/*
 * Forwards each shown method to a wrapped getAccessibilityPaneTitle; onTransact is final, while
 * getDefaultImpl and lookup stay open for subclasses to override.
 */
package o;

public class PaneTitleDelegate implements getAccessibilityPaneTitle {
    private final getAccessibilityPaneTitle delegate;

    public PaneTitleDelegate(getAccessibilityPaneTitle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onTransact() {
        return this.delegate.onTransact();
    }

    @Override
    public long getDefaultImpl() {
        return this.delegate.getDefaultImpl();
    }

    @Override
    public getAccessibilityPaneTitle.onTransact lookup(long position) {
        // The position is passed through unchanged.
        return this.delegate.lookup(position);
    }
}
