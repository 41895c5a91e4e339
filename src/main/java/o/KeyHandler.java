/*
 * Key callback that consumes an entry only when the captured filter matches its key, leaves other
 * entries untouched, and always returns Unit.
 */
package o;

import kotlin.Unit;

public final class KeyHandler implements Invokable1 {
    public final KeyFilter component;

    public KeyHandler(KeyFilter component) {
        this.component = component;
    }

    @Override // o.Invokable1
    public final Object invoke(Object obj) {
        KeyEntry entry = (KeyEntry) obj;
        if (this.component.matches(entry.key())) {
            entry.consume();
        }
        return Unit.INSTANCE;
    }
}
