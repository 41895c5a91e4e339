/*
 * Passes an extensions layout component and a callback adapter to the base backend, then checks
 * both for null after the superclass constructor has run.
 */
package o;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutBackend extends BaseWindowLayoutBackend {
    public WindowLayoutBackend(final WindowLayoutComponent layoutComponent, final LayoutCallbackAdapter windowBackend) {
        super(layoutComponent, windowBackend);
        ArgumentChecks.checkNotNull(layoutComponent, "");
        ArgumentChecks.checkNotNull(windowBackend, "");
    }
}
