/*
 * WeakReference subclass that adds nothing, so the garbage collector can clear the value once no
 * strong references remain.
 */
package o;

import java.lang.ref.WeakReference;

public final class WeakValue<T> extends WeakReference<T> {
    public WeakValue(T t) {
        super(t);
    }
}
