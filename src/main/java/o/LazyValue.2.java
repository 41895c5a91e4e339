/*
 * Computes its value through a synchronized lazy the first time get is called, then returns that
 * same value for any key.
 */
package o;

import kotlin.Lazy;

public final class LazyValue<T> implements ValueProvider<T> {
	private final Lazy lazy;

	public LazyValue(Function0<? extends T> function0) {
		Checks.check(function0, "");
		this.lazy = (Lazy) new SynchronizedLazyImpl<>(function0);
	}

	@Override
	public final T get(Key key) {
		return value();
	}

	private final T value() {
		return (T) this.lazy.getValue();
	}
}
