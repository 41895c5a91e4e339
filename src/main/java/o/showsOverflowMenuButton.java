/*
 * Lookup by int plus listener; the static transact helper calls it with a null listener.
 */
package o;

import kotlin.Unit;

public interface showsOverflowMenuButton {
    getActionProvider.onTransact getDefaultImpl(int i, getOnPerformSearch<? super Object, Unit> listener);

    static getActionProvider.onTransact transact(showsOverflowMenuButton button, int i) {
        return button.getDefaultImpl(i, null);
    }
}
