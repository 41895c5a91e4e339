/*
 * Holds content functions by key: provide supplies content for a key, and remove drops it.
 */
package app;

import kotlin.Unit;

public interface KeyedContentHolder {
    void provide(Object key, TwoArgFunction<? super ComposeScope, ? super Integer, Unit> content, ComposeScope scope, int changed);

    void remove(Object key);
}
